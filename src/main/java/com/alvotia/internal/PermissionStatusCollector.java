/*
 * Builds a list of numbered yes/no flags showing which location and network signals are available
 * right now. The flags cover radio scanning, a usable location provider, connectivity, location
 * permission, and whether a cached location token exists. Each flag is an IntBoolPair whose int
 * identifies it. Callers should look flags up by id, not by position, because a sixth flag is
 * appended only in some modes.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.List;

public final class PermissionStatusCollector {
    public final CellScanner cellScanner;

    public final TokenHolder cachedLocation;
    public final PermissionChecker permissionChecker;
    public final LocationManagerWrapper locationManager;
    public final NetworkMonitor networkMonitor;

    public PermissionStatusCollector(PermissionChecker permissionChecker, CellScanner cellScanner, LocationManagerWrapper locationManagerWrapper, NetworkMonitor networkMonitor, TokenHolder cachedLocation) {
        this.permissionChecker = permissionChecker;
        this.cellScanner = cellScanner;
        this.locationManager = locationManagerWrapper;
        this.networkMonitor = networkMonitor;
        this.cachedLocation = cachedLocation;
    }

    /**
     * Flags come in a fixed order: ids 3, 2, 1, 4, 5, then id 6 only when i is not 1. For example,
     * i = 2 adds (6, true), i = 0 adds (6, false), and i = 1 adds nothing. The returned list is
     * mutable.
     */
    public final List getStatuses(int i) {
        boolean gpsUsable;
        boolean networkUsable;
        boolean locationUsable;
        boolean locationPermitted;
        boolean hasCachedLocation = true;
        IntBoolPair[] intBoolPairArr = new IntBoolPair[5];
        boolean radioEnabled = this.cellScanner.isRadioEnabled();
        // Scanning counts as available if either the radio or background scanning is on.
        intBoolPairArr[0] = new IntBoolPair(3, radioEnabled || this.cellScanner.isBackgroundScanEnabled());
        boolean gpsEnabled = this.locationManager.locationManager.isProviderEnabled("gps");
        boolean networkEnabled = this.locationManager.locationManager.isProviderEnabled("network");
        // GPS needs the fine permission specifically, while the network provider below accepts
        // either coarse or fine. Id 2 is true if either provider is both enabled and permitted.
        if (!this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION") || !gpsEnabled) {
            gpsUsable = false;
        } else {
            gpsUsable = true;
        }
        if ((this.permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION") || this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) && networkEnabled) {
            networkUsable = true;
        } else {
            networkUsable = false;
        }
        if (!gpsUsable && !networkUsable) {
            locationUsable = false;
        } else {
            locationUsable = true;
        }
        intBoolPairArr[1] = new IntBoolPair(2, locationUsable);
        NetworkMonitor monitor = this.networkMonitor;
        boolean hasActiveInternetConnection;
        // When isSdkInRange allows it and the monitor's callback is registered, the monitor's
        // cached enabled flag is used. Otherwise the active NetworkInfo is queried, and having no
        // active network gives false.
        if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2) && monitor.registered.get()) {
            hasActiveInternetConnection = monitor.enabled;
        } else {
            NetworkInfo activeNetworkInfo = monitor.connectivityManager.getActiveNetworkInfo();
            hasActiveInternetConnection = activeNetworkInfo != null ? activeNetworkInfo.isConnectedOrConnecting() : false;
        }
        intBoolPairArr[2] = new IntBoolPair(1, hasActiveInternetConnection);
        if (!this.permissionChecker.hasPermission("android.permission.ACCESS_COARSE_LOCATION") && !this.permissionChecker.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            locationPermitted = false;
        } else {
            locationPermitted = true;
        }
        intBoolPairArr[3] = new IntBoolPair(4, locationPermitted);
        // Only presence matters: any non-null token in cachedLocation makes id 5 true.
        if (this.cachedLocation.token.get() == null) {
            hasCachedLocation = false;
        }
        intBoolPairArr[4] = new IntBoolPair(5, hasCachedLocation);
        List list = ArraysKt.toMutableList(intBoolPairArr);
        if (i != 1) {
            list.add(new IntBoolPair(6, i == 2));
        }
        return list;
    }
}
