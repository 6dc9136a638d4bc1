package com.alvotia.internal;

import android.content.pm.InstallSourceInfo;
import android.os.Build;

/**
 * Builds an {@link ProfileKey} snapshot from an
 * {@link android.content.pm.InstallSourceInfo}.
 *
 * Gates the API 33 {@code packageSource} probe and the API 34
 * {@code updateOwnerPackageName} probe via {@link DeviceInfo#isSdkInRange(DeviceInfo, int, int, int)}.
 */
public final class InstallSourceReader {
    public static ProfileKey read(android.content.pm.InstallSourceInfo installSource) {
        DeviceInfo checker = DeviceInfo.INSTANCE;
        Integer packageSource = (DeviceInfo.isSdkInRange(checker, Build.VERSION_CODES.TIRAMISU, 0, 2))
                ? Integer.valueOf(installSource.getPackageSource())
                : null;
        String updateOwnerPackageName = (DeviceInfo.isSdkInRange(checker, Build.VERSION_CODES.UPSIDE_DOWN_CAKE, 0, 2))
                ? installSource.getUpdateOwnerPackageName()
                : null;
        String packageName = installSource.getInstallingPackageName();
        String initiatingPackageName = installSource.getInitiatingPackageName();
        return new ProfileKey(
                packageSource,
                packageName,
                initiatingPackageName,
                updateOwnerPackageName
        );
    }
}
