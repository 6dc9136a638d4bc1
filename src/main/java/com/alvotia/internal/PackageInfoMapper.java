package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Bundle;

import java.util.List;

/**
 * Each array becomes a list, or null when absent, never an empty list. Fields taken from a missing
 * applicationInfo become null, or false.
 */
public final class PackageInfoMapper implements JsonConverter {
    @Override
    public final Object convert(Object packageInfo) {
        return toPackageDetails((PackageInfo) packageInfo);
    }

    public static PackageDetails toPackageDetails(PackageInfo packageInfo) {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        // getLongVersionCode exists only from API 28. Before that, the int versionCode is widened.
        long longVersionCode = DeviceInfo.isSdkInRange(deviceInfo, Build.VERSION_CODES.P, 0, 2) ? packageInfo.getLongVersionCode() : (long) packageInfo.versionCode;
        List signatures;
        if (DeviceInfo.isSdkInRange(deviceInfo, Build.VERSION_CODES.P, 0, 2)) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            // Signing history applies only to a single signer. With several signers, the current
            // APK signers are used instead.
            if (signingInfo != null && signingInfo.hasMultipleSigners()) {
                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                signatures = apkContentsSigners != null ? ArraysKt.toList(apkContentsSigners) : null;
            } else if (signingInfo != null) {
                Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
                signatures = signingCertificateHistory != null ? ArraysKt.toList(signingCertificateHistory) : null;
            } else {
                // signingInfo is null when signing data wasn't requested. This gives null
                // signatures, not an empty list.
                signatures = null;
            }
        } else {
            // The pre-28 path reads the older signatures field.
            Signature[] signatureArr = packageInfo.signatures;
            signatures = signatureArr != null ? ArraysKt.toList(signatureArr) : null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        long lastUpdateTime = packageInfo.lastUpdateTime;
        long firstInstallTime = packageInfo.firstInstallTime;
        // Bit 1 is ApplicationInfo.FLAG_SYSTEM. The result is false when applicationInfo is null.
        boolean isSystemApp = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        ServiceInfo[] serviceInfoArr = packageInfo.services;
        List services = serviceInfoArr != null ? ArraysKt.toList(serviceInfoArr) : null;
        ActivityInfo[] activityInfoArr = packageInfo.receivers;
        List receivers = activityInfoArr != null ? ArraysKt.toList(activityInfoArr) : null;
        String[] requestedPermissions = packageInfo.requestedPermissions;
        List permissions = requestedPermissions != null ? ArraysKt.toList(requestedPermissions) : null;
        // Boxed so that a missing applicationInfo gives null rather than 0.
        Integer targetSdk = applicationInfo != null ? Integer.valueOf(applicationInfo.targetSdkVersion) : null;
        String packageName = packageInfo.packageName;
        String versionName = packageInfo.versionName;
        Bundle bundle = applicationInfo != null ? applicationInfo.metaData : null;
        String sourceDir = applicationInfo != null ? applicationInfo.publicSourceDir : null;
        Integer icon = applicationInfo != null ? Integer.valueOf(applicationInfo.icon) : null;
        // Only nonLocalizedLabel is read. Resource-based labels are not resolved, so this is often
        // null.
        CharSequence charSequence = applicationInfo != null ? applicationInfo.nonLocalizedLabel : null;
        String label = charSequence != null ? charSequence.toString() : null;
        ActivityInfo[] activityInfoArr2 = packageInfo.activities;
        List activities = activityInfoArr2 != null ? ArraysKt.toList(activityInfoArr2) : null;
        // The argument order must match the PackageDetails constructor.
        return new PackageDetails(longVersionCode, lastUpdateTime, firstInstallTime, isSystemApp, services, receivers, signatures, permissions, targetSdk, packageName, versionName, bundle, sourceDir, icon, label, activities);
    }
}
