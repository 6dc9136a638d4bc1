package com.alvotia.internal;

import kotlin.NoWhenBranchMatchedException;
import android.os.Build;
import java.util.List;

/**
 * Location permission checks whose rules depend on the ordinal of AppStateTracker.appState; any
 * ordinal other than 0 or 1 throws.
 */
public final class LocationPermissionChecker {
    public final JsonConfig settings;
    public final PackageInfoProvider sessionProvider;
    public final PermissionChecker permissions;
    public static final String locationFlagKey = (String) ConfigHolder.locationFlag.getValue();

    public LocationPermissionChecker(JsonConfig settings, PackageInfoProvider sessionProvider, PermissionChecker permissions) {
        this.settings = settings;
        this.sessionProvider = sessionProvider;
        this.permissions = permissions;
    }

    public final boolean hasAnyLocationPermission() {
        switch (AppStateTracker.appState.get().ordinal()) {
            case 0:
                // When the config flag is false (it defaults to true) and isSdkInRange(29, 0, 2)
                // holds, a foreground permission alone is enough. Otherwise background location is
                // required as well.
                if (!settings.getBoolean(locationFlagKey, true)
                    && DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.Q, 0, 2)
                ) {
                    PermissionChecker checker = permissions;
                    if (!checker.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                        && !checker.hasPermission("android.permission.ACCESS_COARSE_LOCATION")
                    ) {
                        return false;
                    }
                } else {
                    PermissionChecker checker = permissions;
                    if (!checker.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                        && !checker.hasPermission("android.permission.ACCESS_COARSE_LOCATION")
                    ) {
                        return false;
                    }

                    PackageDetails pkg = sessionProvider.getOwnPackageInfo();
                    List<String> perms = pkg == null ? null : pkg.requestedPermissions;
                    // The declared permission list is null when package info is unavailable.
                    return checker.hasBackgroundLocation(perms);
                }

                return true;
            // Only foreground access, fine or coarse, is required here.
            case 1:
                PermissionChecker checker = permissions;
                return checker.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                    || checker.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Same rules as hasAnyLocationPermission, but only fine location counts; coarse never does.
     */
    public final boolean hasLocationAccess() {
        switch (AppStateTracker.appState.get().ordinal()) {
            case 0:
                if (!settings.getBoolean(locationFlagKey, true)
                    && DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.Q, 0, 2)
                ) {
                    return permissions.hasPermission("android.permission.ACCESS_FINE_LOCATION");
                }

                if (permissions.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                    PermissionChecker checker = permissions;
                    PackageDetails pkg = sessionProvider.getOwnPackageInfo();
                    List<String> perms = pkg == null ? null : pkg.requestedPermissions;
                    return checker.hasBackgroundLocation(perms);
                }

                return false;
            case 1:
                return permissions.hasPermission("android.permission.ACCESS_FINE_LOCATION");
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
