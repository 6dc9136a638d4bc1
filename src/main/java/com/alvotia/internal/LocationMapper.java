package com.alvotia.internal;

import com.alvotia.EventLocation;

public final class LocationMapper implements JsonConverter {
  @Override
  public final Object convert(Object raw) {
    EventLocation location = (EventLocation) raw;
    if (location == null) { return null; }
    double latitude = location.getLatitude();
    double longitude = location.getLongitude();
    long timestamp = location.getTimestamp();
    GeoPoint point = new GeoPoint(latitude, longitude, timestamp);
    return point;
  }
}
