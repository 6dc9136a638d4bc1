/*
 * Looks up the Google advertising id and the limit-ad-tracking flag off the main thread, then
 * hands both to a listener on the main thread. Any failure is logged and yields an empty id with
 * the flag false.
 */
package tv.melsadex.sdk.android.engine.web.playservices;

import android.content.Context;
import android.os.AsyncTask;

import androidx.core.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import unnamed.Logger;

public class AdvertisingInfoTask extends AsyncTask<Context, Void, Pair<String,Boolean>> {
	
	public interface Listener {
		void onIdRetrieved(String advertisingId, boolean isLatEnabled);
	}

	public Listener listener;
	
	public AdvertisingInfoTask(Listener listener) {
		super();
		
		this.listener = listener;
	}

	@Override
	public Pair<String, Boolean> doInBackground(Context... params) {	
		// Defaults returned when the lookup throws: an empty id and false.
		String id = "";
		Boolean tracking = false;
		// Only the first context given to execute is read.
		final Context context = params[0];

		try {
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
			
			if (info != null) {
				id = info.getId();
				tracking = info.isLimitAdTrackingEnabled();
			} else {
				throw new NullPointerException("Unable to retrieve AdvertisingId, null IdInto");
			}
		} catch (Throwable e) {
			// Missing Play Services classes show up as linkage errors, not exceptions, which is
			// why Throwable is caught here.
			if (e instanceof NoClassDefFoundError || e instanceof ClassNotFoundException) {
				Logger.error("AdvertisingInfoTask", "Google Play Services is not available, did you forget to add it to your dependencies?", e);
			} else {
				Logger.error("AdvertisingInfoTask", "Exception while getting AdvertisingId", e);
			}
		}		
		return new Pair<String, Boolean>(id, tracking);
	}
	
	@Override
	public void onPostExecute(Pair<String, Boolean> result) {
		super.onPostExecute(result);

        boolean isLatEnabled = false;

        // Guards the unboxing so a null flag becomes false.
        if (result.second != null) {
            isLatEnabled = result.second;
        }

		listener.onIdRetrieved(result.first, isLatEnabled);
	}
}
