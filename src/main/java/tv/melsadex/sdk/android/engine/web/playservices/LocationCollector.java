/*
 * Finds the device's last known position through Play Services and reports it to a listener as a
 * "latitude,longitude" string. requestLocation answers at once from a cache shared by every
 * instance when the cache holds a value. Otherwise, if a location permission is granted, it builds
 * and connects a client, and one of the connection callbacks reads the position, stores the result
 * or an empty string in the cache, notifies the listener and releases the client. Every failure
 * path stores an empty string, so a later request tries again.
 */
package tv.melsadex.sdk.android.engine.web.playservices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

/**
 * Get the location with Google play services.
 * Required Permissions: <uses-permission android:name="android.permission.ACCESS_COARSE_LOCATION" /> OR <uses-permission android:name="android.permission.ACCESS_FINE_LOCATION" />
 * */
public class LocationCollector implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * A null or empty value means no usable location, so the next request queries again instead of
     * answering from the cache.
     */
    public static String cachedLocation;
    public LocationListener listener;
    public GoogleApiClient apiClient;

    public LocationCollector(LocationListener listener) {
        this.listener = listener;
    }

    public void requestLocation(Context context) {
        if (!TextUtils.isEmpty(cachedLocation)) {
            listener.onLocationResult(true, cachedLocation);
            return;
        }

        // Either the fine or the coarse permission is enough.
        if (context.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED ||
                context.getPackageManager().checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
            // Connecting is asynchronous; the result arrives later in onConnected,
            // onConnectionFailed or onConnectionSuspended.
            apiClient = new GoogleApiClient.Builder(context).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
            apiClient.connect();
        } else {
            cachedLocation = "";
            listener.onLocationResult(false, "No permission");
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        try {
            // Returns the last position the fused provider already holds, or null if it has none;
            // no new position is requested.
            Location lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);

            if (lastLocation != null) {
                // For example, a latitude of 48.85 and a longitude of 2.35 give "48.85,2.35".
                cachedLocation = lastLocation.getLatitude() + "," + lastLocation.getLongitude();
                listener.onLocationResult(true, cachedLocation);
            } else {
                cachedLocation = "";
                listener.onLocationResult(false, "Null location");
            }
        } catch (Throwable t) {
            cachedLocation = "";
            listener.onLocationResult(false, "Exception " + t.toString());
        }

        release();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        cachedLocation = "";
        listener.onLocationResult(false, "Connection failed");
        release();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        cachedLocation = "";
        listener.onLocationResult(false, "Connection suspended");
        release();
    }

    /**
     * Unregisters this collector before disconnecting so no further callbacks reach the listener.
     * Does nothing when no client was built.
     */
    public final void release() {
        if (apiClient != null) {
            apiClient.unregisterConnectionCallbacks(this);
            apiClient.unregisterConnectionFailedListener(this);
            apiClient.disconnect();
        }
    }
}
