package com.nornera.android.location.private_;

import android.content.Context;
import android.util.Log;

import com.nornera.android.core.AppContext;

/** What the location services do as they start and stop. */
public final class LocationServiceLifecycle
{
    private LocationServiceLifecycle()
    {
    }

    public static class Callback
    {
        /** Keeps the application context for the module and the scans it starts. */
        public static void onServiceStarted(Context context)
        {
            AppContext.initialize(context);
        }

        public static void onServiceStopped(Context context)
        {
            Log.i("NorneRa.Location", "Location service stopped");
        }
    }
}
