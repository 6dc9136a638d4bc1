/*
 * Connectivity callback that mirrors network availability into a NetworkMonitor. Each system
 * callback hands a notify step to StateTransitions.tryTransition. That step sets monitor.enabled,
 * true on available and false on lost or unavailable, and then runs every registered Callback2
 * listener. Because the flag is set first, listeners see the updated value.
 */
package com.alvotia.internal;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor state;

    public NetworkStateCallback(NetworkMonitor monitor) {
        super();
        this.state = monitor;
    }

    /**
     * Lost and unavailable both end with enabled set to false, so listeners cannot tell the two
     * apart from the flag.
     */
    public static final void notifyLost(NetworkMonitor monitor, Network network) {
        monitor.enabled = false;
        for (Object listener : monitor.listeners) {
            ((Callback2) listener).run();
        }
    }

    public static final void notifyAvailable(NetworkMonitor monitor, Network network) {
        monitor.enabled = true;
        for (Object listener : monitor.listeners) {
            ((Callback2) listener).run();
        }
    }

    @Override
    public final void onAvailable(Network network) {
        NetworkMonitor monitor = state;
        // StateTransitions.tryTransition decides whether and when the update runs.
        StateTransitions.tryTransition(monitor, () -> notifyAvailable(monitor, network));
    }

    @Override
    public final void onLost(Network network) {
        NetworkMonitor monitor = state;
        StateTransitions.tryTransition(monitor, () -> notifyLost(monitor, network));
    }

    @Override
    public final void onUnavailable() {
        NetworkMonitor monitor = state;
        StateTransitions.tryTransition(monitor, () -> notifyUnavailable(monitor));
    }

    public static final void notifyUnavailable(NetworkMonitor monitor) {
        monitor.enabled = false;
        for (Object listener : monitor.listeners) {
            ((Callback2) listener).run();
        }
    }
}
