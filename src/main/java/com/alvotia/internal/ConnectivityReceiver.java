package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Before API 24, NetworkMonitor hears connectivity changes through this receiver: each broadcast
 * is handed to the callback on the monitor's handler.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final HandlerScheduler dispatcher;
    public final Function1<Intent, ?> callback;

    public ConnectivityReceiver(HandlerScheduler dispatcher, Function1<Intent, ?> callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.dispatcher.post(() -> this.callback.invoke(intent));
    }
}
