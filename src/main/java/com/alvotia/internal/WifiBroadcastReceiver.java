/*
 * Listens for Wi-Fi broadcasts and reacts to two of them: a finished scan, and Wi-Fi being
 * switched off. In both cases the stored callback is not called inside onReceive but is posted to
 * the scheduler given at construction.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

public final class WifiBroadcastReceiver extends BroadcastReceiver {

    public final HandlerScheduler dispatcher;

    public final Function0<Unit> callback;

    public WifiBroadcastReceiver(HandlerScheduler handlerScheduler, ListenerRelease listenerRelease) {
        this.dispatcher = handlerScheduler;
        this.callback = listenerRelease;
    }

    public static final void onWifiDisabled(WifiBroadcastReceiver wifiBroadcastReceiver) {
        wifiBroadcastReceiver.callback.invoke();
    }

    public static final void onScanResults(WifiBroadcastReceiver wifiBroadcastReceiver) {
        wifiBroadcastReceiver.callback.invoke();
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        // A null intent, or an intent without an action, is ignored.
        if (action == null) {
            return;
        }
        // The action's hash is checked first and equals then confirms the exact string, so a
        // different action with a matching hash is still ignored.
        int hashCode = action.hashCode();
        if (hashCode != -1875733435) {
            if (hashCode == 1878357501 && action.equals("android.net.wifi.SCAN_RESULTS")) {
                this.dispatcher.post(() -> onScanResults(this));
            }

        } else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
            int wifiState = 0;
            if (intent != null) {
                // When the extra is missing the default 0 is used, which is not the disabled
                // state, so no callback fires.
                wifiState = intent.getIntExtra("wifi_state", 0);
            }
            // 1 == WifiManager.WIFI_STATE_DISABLED
            if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                this.dispatcher.post(() -> onWifiDisabled(this));
            }
        }
    }
}
