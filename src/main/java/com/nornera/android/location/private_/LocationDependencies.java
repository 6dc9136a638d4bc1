package com.nornera.android.location.private_;

import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.nornera.android.core.AppContext;
import com.nornera.android.core.log.Logger;
import com.nornera.android.core.private_.EventStream;
import com.nornera.android.location.LocationIntents;
import com.nornera.android.location.LocationJobService;
import com.nornera.android.location.LocationService;
import com.nornera.android.location.ScanService;

/**
 * The location module's parts, made once. Its event stream schedules the periodic location job
 * when a service starts and stops the location service when one stops; its dispatcher starts the
 * scans a job asks for and keeps the locations they find.
 */
public final class LocationDependencies
{
    static final int LOCATION_JOB_ID = 465628;
    static final long LOCATION_JOB_PERIOD = 15 * 60 * 1000L;
    public static final String PREFS_NAME = "com.nornera.android.location.LastLocation";

    private static EventStream sEventStream;
    private static final Logger sErrorNotifier = new Logger();

    private LocationDependencies()
    {
    }

    public static synchronized EventStream getEventStream()
    {
        if (sEventStream == null)
        {
            sEventStream = new EventStream();
            sEventStream.subscribe(event ->
            {
                Context context = AppContext.get();
                if (event instanceof ServiceStartedEvent)
                {
                    scheduleLocationJob(context);
                }
                else if (event instanceof ServiceStoppedEvent && context != null)
                {
                    context.stopService(new Intent(context, LocationService.class));
                }
            });
        }
        return sEventStream;
    }

    static void scheduleLocationJob(Context context)
    {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler.getPendingJob(LOCATION_JOB_ID) == null)
        {
            scheduler.schedule(new JobInfo.Builder(LOCATION_JOB_ID, new ComponentName(context, LocationJobService.class))
                    .setPeriodic(LOCATION_JOB_PERIOD)
                    .setPersisted(false)
                    .build());
        }
    }

    public static Logger getErrorNotifier()
    {
        return sErrorNotifier;
    }

    public static ActionDispatcher getActionDispatcher()
    {
        return new ActionDispatcher();
    }

    public static WifiScanner getWifiScanner()
    {
        return new WifiScanner();
    }

    public static LocationScanner getLocationScanner()
    {
        return new LocationScanner();
    }

    /** Runs an action of the module. */
    public static final class ActionDispatcher
    {
        public void dispatch(String action, Bundle extras)
        {
            Context context = AppContext.get();
            if (LocationIntents.ACTION_JOB.equals(action))
            {
                startScan(context, new Intent(context, ScanService.class).setAction(LocationIntents.ACTION_WIFI_SCAN));
                startScan(context, new Intent(context, ScanService.class).setAction(LocationIntents.ACTION_GPS_SCAN)
                        .putExtra(LocationIntents.EXTRA_PROVIDER, LocationManager.GPS_PROVIDER));
            }
            else if (LocationIntents.ACTION_LOCATION.equals(action) && extras != null)
            {
                Location location = extras.getParcelable(LocationManager.KEY_LOCATION_CHANGED);
                if (location != null)
                {
                    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                            .putString("latitude", String.valueOf(location.getLatitude()))
                            .putString("longitude", String.valueOf(location.getLongitude()))
                            .putLong("time", location.getTime())
                            .apply();
                }
            }
        }

        private static void startScan(Context context, Intent intent)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                context.startForegroundService(intent);
            }
            else
            {
                context.startService(intent);
            }
        }
    }

    /** Asks the Wi-Fi service for a scan. */
    public static final class WifiScanner
    {
        @SuppressWarnings("deprecation")
        public void startScan()
        {
            ((WifiManager) AppContext.get().getSystemService(Context.WIFI_SERVICE)).startScan();
        }
    }

    /** Asks a location provider for one fix, delivered to the given intent. */
    public static final class LocationScanner
    {
        @SuppressWarnings({"deprecation", "MissingPermission"})
        public void requestSingleLocation(String provider, PendingIntent intent)
        {
            ((LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE))
                    .requestSingleUpdate(provider, intent);
        }
    }
}
