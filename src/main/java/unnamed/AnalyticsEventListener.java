/*
 * Relays measurement SDK events to the Analytics object's listener. It drops any event whose first
 * argument is null or "crash", and any event that EventNames.isAllowedEvent rejects.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
    public final Analytics analytics;

    public AnalyticsEventListener(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String name, String event, Bundle params, long timestamp) {
        if (name != null && !name.equals("crash") && EventNames.isAllowedEvent(event)) {
            Bundle eventBundle = new Bundle();
            eventBundle.putString("name", event);
            eventBundle.putLong("timestampInMillis", timestamp);
            eventBundle.putBundle("params", params);
            // Each event that passes goes out as message type 3, in a fresh bundle that holds the
            // event name, the timestamp and the original params.
            Analytics.getListener(this.analytics).onMessageTriggered(3, eventBundle);
        }
    }
}
