package com.nornera.android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** The actions of the location services and the intent a single location fix comes back by. */
public final class LocationIntents
{
    public static final String ACTION_JOB = "com.nornera.android.location.35P9UYOU7RMPTCR0VX7B";
    public static final String ACTION_WIFI_SCAN = "com.nornera.android.6T201287QG4NYM8489DO";
    public static final String ACTION_GPS_SCAN = "com.nornera.android.GVAWFFKB1OKC96ERUP83";
    public static final String EXTRA_PROVIDER = "com.nornera.android.88X1REHONT0JCNNXQ3F2";
    public static final String ACTION_LOCATION = "com.nornera.android.location.LOCATION_RESULT";

    private LocationIntents()
    {
    }

    /** Starts the location service with the fix (mutable, so that the provider can add it). */
    public static PendingIntent getSingleLocationPendingIntent(Context context)
    {
        Intent intent = new Intent(context, LocationService.class).setAction(ACTION_LOCATION);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, 0, intent, flags)
                : PendingIntent.getService(context, 0, intent, flags);
    }
}
