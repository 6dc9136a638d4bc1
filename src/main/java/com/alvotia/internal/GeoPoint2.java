/*
 * Holds an immutable latitude and longitude pair with exact value equality, plus a 10 metre
 * proximity test through Location.distanceBetween.
 */
package com.alvotia.internal;

import android.location.Location;

public final class GeoPoint2 {
  public final double latitude;
  public final double longitude;

  public GeoPoint2(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final double getLongitude() {
    return longitude;
  }

  // True when the other point lies within 10 metres of this one.
  public final boolean isNear(GeoPoint2 location) {
    float[] results = new float[3];
    // distanceBetween writes the distance in metres to results[0] and bearings to the later slots.
    // Only the distance is used, and swapping the two points does not change it.
    Location.distanceBetween(location.latitude, location.longitude, this.latitude, this.longitude, results);
    float distance = results[0];
    // The test is strictly less than, so points exactly 10 metres apart are not near.
    return distance < 10;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GeoPoint2)) return false;

    GeoPoint2 that = (GeoPoint2) o;
    // Double.compare treats NaN as equal to NaN and keeps 0.0 apart from -0.0, which matches
    // Double.hashCode below, so equal points always hash alike.
    if (Double.compare(that.latitude, latitude) != 0) return false;
    return Double.compare(that.longitude, longitude) == 0;
  }

  @Override
  public final int hashCode() {
    int result;
    int temp;
    temp = Double.valueOf(latitude).hashCode();
    result = temp;
    temp = Double.valueOf(longitude).hashCode();
    result = 31 * result + temp;
    return result;
  }

  @Override
  public final String toString() {
    return super.toString();
  }
}
