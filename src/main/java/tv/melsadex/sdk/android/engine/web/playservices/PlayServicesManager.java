/*
 * Coordinates the advertising id lookup and the location lookup, keeping both results in static
 * fields shared across instances. requestAdvertisingInfo starts a background lookup only while no
 * id is stored. Otherwise it reports the stored id at once to the optional listener. onIdRetrieved
 * stores a new result and forwards it. A new session clears the stored location; other calls fetch
 * the location only when it is empty.
 */
package tv.melsadex.sdk.android.engine.web.playservices;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import unnamed.Logger;

public class PlayServicesManager implements LocationListener, AdvertisingInfoTask.Listener {

    public interface OnAdvertisingIdAvailableListener {
        void onAdvertisingIdAvailable(String advertisingId, boolean isLatEnabled);
    }

    public static String advertisingId;
    public static Boolean limitAdTracking = false;
    public static String location;

    public Context context;

    @Nullable
    public OnAdvertisingIdAvailableListener listener;

    /**
     * Keeps the application context rather than the one passed in; a null context leaves the field
     * null.
     */
    public PlayServicesManager(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public void setListener (@Nullable OnAdvertisingIdAvailableListener listener){
        this.listener = listener;
    }

	public void requestAdvertisingInfo(boolean isForNewSession) {
        // After onIdRetrieved runs, the id is not looked up again, even when a failed lookup
        // stored an empty id.
        if(advertisingId == null) {
            AdvertisingInfoTask task = new AdvertisingInfoTask(this);
            task.execute(context);
        } else if (listener != null){
            listener.onAdvertisingIdAvailable(advertisingId, limitAdTracking);
        }
        // A new-session call starts no location request, so the location stays empty until a later
        // call with false.
        if(isForNewSession){
            // Cleaning persistent location for a new session
            location = "";
        } else if(TextUtils.isEmpty(location)){
            requestLocation(context);
        }
    }


    public final void requestLocation(Context context){
        try {
            LocationCollector collector = new LocationCollector(this);
            collector.requestLocation(context);
        } catch (NoClassDefFoundError e) {
            onLocationResult(false, "No play services");
        }
    }

    @Override
    public void onLocationResult(boolean success, String loc){
        if (success){
            location = loc;
            Logger.debug("PlayServicesManager", "Location received : " + location);
        } else {
            Logger.error("PlayServicesManager", "Fail to retrieve location");
            location = "";
        }
    }


    @Override
    public void onIdRetrieved(String adsId, boolean tracking) {
        // Runs from the task's onPostExecute, so it runs on the main thread.
        advertisingId = adsId;
        limitAdTracking = tracking;
        if (listener != null){
            listener.onAdvertisingIdAvailable(adsId, tracking);
        }
    }
}
