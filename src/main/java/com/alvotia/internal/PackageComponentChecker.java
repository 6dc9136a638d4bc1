/*
 * Checks whether the host package declares the components listed in REQUIRED_SERVICES.
 * hasRequiredComponents asks the PackageManager for the package info with flags 6 and gathers the
 * activities, services, providers and receivers into one list. It keeps only the enabled
 * components and returns true only when their class names include every required entry. Any
 * failure in the lookup gives false.
 */
package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;


public final class PackageComponentChecker {
    public static final List<String> REQUIRED_PERMISSIONS = ArraysKt.asList(new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"});
    public static final List<String> REQUIRED_SERVICES = CollectionsKt.listOf("com.alvotia.AlvotiaJobService");
    public final PermissionChecker logger;
    public final PackageInfoProvider packageSource;

    public PackageComponentChecker(PackageInfoProvider packageInfoProvider, PermissionChecker permissionChecker) {
        this.packageSource = packageInfoProvider;
        this.logger = permissionChecker;
    }

    public final boolean hasRequiredComponents() {
        PackageInfoProvider provider = this.packageSource;
        String packageName = provider.packageName;
        ArrayList names;
        if (Intrinsics.areEqual(packageName, packageName) || provider.checksumsEnabled) {
            try {
                // getPackageInfo throws when the package is not found; the catch below turns that,
                // or any other throwable, into a false result.
                PackageInfo packageInfo = provider.packageManager.getPackageInfo(packageName, 6);
                ArrayList components = new ArrayList<>();
                ActivityInfo[] activities = packageInfo.activities;
                // Each component array is null when the returned info holds none of that kind, so
                // every array is checked before it is added.
                if (activities != null) {
                    CollectionsKt.addAll(components, activities);
                }
                ServiceInfo[] services = packageInfo.services;
                if (services != null) {
                    CollectionsKt.addAll(components, services);
                }
                ProviderInfo[] providers = packageInfo.providers;
                if (providers != null) {
                    CollectionsKt.addAll(components, providers);
                }
                ActivityInfo[] receivers = packageInfo.receivers;
                if (receivers != null) {
                    CollectionsKt.addAll(components, receivers);
                }
                ArrayList enabledComponents = new ArrayList<>();
                for (Object component : components) {
                    // Components whose enabled flag is false are dropped, so a matching service
                    // that is disabled does not count.
                    if (((ComponentInfo)component).enabled) {
                        enabledComponents.add(component);
                    }
                }
                // The list is presized to the enabled count; 10 is only the fallback for inputs
                // that are not collections.
                names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(enabledComponents, 10));
                for (ComponentInfo info : (ArrayList<ComponentInfo>)enabledComponents) {
                    names.add(info.name);
                }
            }
            catch (Throwable throwable) {
                names = null;
            }
        } else {
            names = null;
        }
        // containsAll needs every required name. REQUIRED_SERVICES has one entry, so the result is
        // true exactly when com.alvotia.AlvotiaJobService is among the enabled component names.
        return names != null ? names.containsAll(REQUIRED_SERVICES) : false;
    }

    /**
     * Returns false for null or the empty string and true otherwise, including strings made only
     * of spaces.
     */
    public static boolean isNotBlank(String string) {
        return !(string == null || string.length() == 0);
    }
}
