/*
 * Tracks whether the internet is reachable and tells registered listeners when that changes. All
 * state lives in static fields shared by every instance: a cached flag, an initialized flag and a
 * synchronized listener list. isInternetAvailable asks NetworkConnection only while nothing is
 * cached and returns the cached value after that. onReceive refreshes the value on each broadcast.
 */
package com.fennenex.cifraclub.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennenex.utillibrary.IO.NetworkConnection;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectionMonitor extends BroadcastReceiver {
    public interface ConnectionListener {
        void onConnectionChanged(boolean connected);
    }

    public static final AtomicBoolean internetAvailable = new AtomicBoolean();
    public static final AtomicBoolean initialized = new AtomicBoolean();
    public static final List<ConnectionListener> listeners = new Vector<>();
    public static ConnectionMonitor instance = new ConnectionMonitor();

    public static ConnectionMonitor getInstance() {
        return instance;
    }

    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConnectionListener listener){
        listeners.remove(listener);
    }

    public boolean isInternetAvailable(Context context) {
        if (!initialized.get()) {
            internetAvailable.set(NetworkConnection.isInternetAvailable(context));
            initialized.set(true);
        }
        return internetAvailable.get();
    }

/// @cond
    @Override
    public void onReceive(Context context, Intent intent) {
        // The cache is marked filled first, so isInternetAvailable will not query on its own.
        // Listeners run only when the state flips: a stored false that is now true calls each
        // listener with true, and only then is true stored.
        initialized.set(true);
        boolean internet = NetworkConnection.isInternetAvailable(context);
        if (internet != internetAvailable.get()) {
            for (ConnectionListener listener : listeners) {
                listener.onConnectionChanged(internet);
            }
            internetAvailable.set(internet);
        }
    }
/// @endcond
}
