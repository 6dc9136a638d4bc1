package com.alvotia.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The Wi-Fi scanner: reads the device's Wi-Fi scan results (with location access) and hands each
 * new batch to its listeners. The scan-results broadcast is heard only while someone listens.
 */
public final class CellScanner {
    public final Context context;
    public final HandlerExecutor handler;
    public final EventManager errorReporter;
    public final LocationManagerWrapper locationManager;
    public final LocationPermissionChecker locationPermissions;
    public final PermissionChecker permissions;
    public final TimeUtils clock;
    public final WifiManager wifiManager;
    public final WifiBroadcastReceiver receiver;
    public final LinkedHashSet<BatchCallback> listeners = new LinkedHashSet<>();
    public final LinkedHashSet<BatchCallback> pendingListeners = new LinkedHashSet<>();
    public boolean receiverRegistered;

    public CellScanner(Context context, HandlerExecutor handler, EventManager errorReporter, LocationManagerWrapper locationManager,
                       LocationPermissionChecker locationPermissions, PermissionChecker permissions, TimeUtils clock) {
        this.context = context;
        this.handler = handler;
        this.errorReporter = errorReporter;
        this.locationManager = locationManager;
        this.locationPermissions = locationPermissions;
        this.permissions = permissions;
        this.clock = clock;
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.receiver = new WifiBroadcastReceiver(handler, new ListenerRelease(this));
    }

    public final boolean isRadioEnabled() {
        return this.wifiManager != null && this.wifiManager.isWifiEnabled();
    }

    public final boolean isBackgroundScanEnabled() {
        return this.wifiManager != null && this.wifiManager.isScanAlwaysAvailable();
    }

    /** The current scan results, or null without Wi-Fi or location access. */
    public final ArrayList<NetworkSettings> collectCells() {
        if (this.wifiManager == null || !this.locationPermissions.hasLocationAccess()
                || !this.permissions.hasPermission("android.permission.ACCESS_WIFI_STATE")) {
            return null;
        }
        return buildResults();
    }

    public final ArrayList<NetworkSettings> buildResults() {
        ArrayList<NetworkSettings> cells = new ArrayList<>();
        if (this.wifiManager == null) {
            return cells;
        }
        WifiInfo connection = this.wifiManager.getConnectionInfo();
        String connectedBssid = connection != null ? connection.getBSSID() : null;
        List<ScanResult> results = this.wifiManager.getScanResults();
        for (ScanResult result : results != null ? results : new ArrayList<ScanResult>()) {
            String capabilities = result.capabilities != null ? result.capabilities : "";
            cells.add(new NetworkSettings(result.frequency, result.level, result.timestamp,
                    result.BSSID != null && result.BSSID.equals(connectedBssid),
                    capabilities.contains("WEP") || capabilities.contains("PSK") || capabilities.contains("EAP"),
                    result.SSID, result.BSSID, result.channelWidth, null));
        }
        return cells;
    }

    /** Asks for one fresh scan; the callback gets its results once. False when no scan can start. */
    public final boolean tryRequest(BatchCallback callback) {
        if (!isRadioEnabled() && !isBackgroundScanEnabled()) {
            return false;
        }
        this.pendingListeners.add(callback);
        register();
        return this.wifiManager.startScan();
    }

    public final void startScanning(BatchCallback callback) {
        this.listeners.add(callback);
        register();
    }

    public final void stopScanning(BatchCallback callback) {
        this.listeners.remove(callback);
        if (this.listeners.isEmpty() && this.pendingListeners.isEmpty() && this.receiverRegistered) {
            this.context.unregisterReceiver(this.receiver);
            this.receiverRegistered = false;
        }
    }

    private void register() {
        if (!this.receiverRegistered) {
            IntentFilter filter = new IntentFilter("android.net.wifi.SCAN_RESULTS");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            ReceiverRegistrar.register(this.context, this.receiver, filter, this.handler.getHandler());
            this.receiverRegistered = true;
        }
    }
}
