package com.alvotia.internal;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * {@link SignalCollector} that exposes the active network transport and its subtype.
 *
 * <p>Depending on the SDK check for level 24, changes are followed either through
 * {@link ConnectivityManager#registerDefaultNetworkCallback} or through a receiver for
 * connectivity broadcasts. The {@link #register} / {@link #stop(NetworkMonitor, Function0)}
 * routines branch on {@link DeviceInfo#isSdkInRange} accordingly.
 */
public final class NetworkMonitor implements SignalCollector {

    public NetworkStateCallback networkCallback;
    public boolean enabled;
    public final Context context;
    public final HandlerScheduler host;
    public final LinkedHashSet listeners;
    public final ConnectivityManager connectivityManager;
    public final ConnectivityReceiver receiver;
    public final AtomicBoolean registered;
    public LifecycleState state;

    public NetworkMonitor(Context context, HandlerScheduler scheduler) {
        this.context = context;
        this.host = scheduler;
        this.listeners = new LinkedHashSet<>();
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.receiver = new ConnectivityReceiver(getSnapshot(), new StopNotifier(this));
        this.registered = new AtomicBoolean(false);
        this.state = LifecycleState.IDLE;
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.host;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    public final StringPair4 getActiveNetworkState() {
        NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
        boolean isConnected = info != null ? info.isConnectedOrConnecting() : false;
        StringPair4 pair = null;
        if (isConnected) {
            String type = String.valueOf(info.getType());
            String subtype = info.getType() == ConnectivityManager.TYPE_MOBILE ? String.valueOf(info.getSubtype()) : null;
            pair = new StringPair4(type, subtype);
        }
        return pair;
    }

    @Override
    public final void stop() {
        this.state = LifecycleState.CREATED;
    }

    public final Boolean isNetworkOnline() {
        try {
            boolean onSdk = DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2);
            if (!onSdk) {
                // Collect the names of the interfaces that are up.
                ArrayList<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                ArrayList<NetworkInterface> filtered = new ArrayList<NetworkInterface>();
                for (NetworkInterface element : interfaces) {
                    if (element.isUp()) {
                        filtered.add(element);
                    }
                }
                ArrayList<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
                for (NetworkInterface iface : filtered) {
                    names.add(iface.getName());
                }
                return Boolean.valueOf(names.contains("") || names.contains(""));
            }
            Network active = this.connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(active);
            if (capabilities != null) {
                // Transport 4 is TRANSPORT_VPN.
                return Boolean.valueOf(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
            }
        } catch (Throwable th) {
        }
        return null;
    }

    @Override
    public final void start() {
        this.state = LifecycleState.STARTED;
        StateTransitions.tryTransition(this, () -> register(this));
    }

    @Override
    public final void registerCallback(Function0<Unit> listener) {
        StateTransitions.tryTransition(this, () -> stop(this, listener));
    }

    public static final void stop(NetworkMonitor monitor, Function0 listener) {
        monitor.listeners.clear();
        if (monitor.registered.get()) {
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                ConnectivityManager mgr = monitor.connectivityManager;
                NetworkStateCallback networkCallback = monitor.networkCallback;
                mgr.unregisterNetworkCallback(networkCallback != null ? networkCallback : null);
            } else {
                monitor.context.unregisterReceiver(monitor.receiver);
            }
            monitor.registered.compareAndSet(true, false);
        }
        monitor.state = LifecycleState.STOPPED;
        listener.invoke();
    }

    public static final void register(NetworkMonitor monitor) {
        if (!monitor.registered.get()) {
            // Pick the transport that matches the SDK level.
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                NetworkStateCallback networkStateCallback = new NetworkStateCallback(monitor);
                monitor.networkCallback = networkStateCallback;
                monitor.connectivityManager.registerDefaultNetworkCallback(networkStateCallback);
            } else {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                ReceiverRegistrar.register(monitor.context, monitor.receiver, filter, monitor.host.getHandler());
            }
            monitor.registered.compareAndSet(false, true);
        }
    }
}
