package com.alvotia.internal;

import android.content.Context;
import android.os.Build;

import java.util.List;

public final class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * 0 is PERMISSION_GRANTED. A permission held by the calling process during IPC also counts.
     */
    public final boolean hasPermission(String permission) {
        return context.checkCallingOrSelfPermission(permission) == 0;
    }

    /**
     * Within isSdkInRange(29, 0, 2) background access is checked as a runtime grant. Outside it,
     * only a manifest declaration counts, and a null list gives false.
     */
    public final boolean hasBackgroundLocation(List<String> declared) {
        return DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.Q, 0, 2)
        ? hasPermission("android.permission.ACCESS_BACKGROUND_LOCATION")
        : declared != null && declared.contains("android.permission.ACCESS_BACKGROUND_LOCATION");
    }
}
