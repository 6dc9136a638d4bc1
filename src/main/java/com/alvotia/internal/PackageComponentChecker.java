package com.alvotia.internal;

import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArrayUtils;
import unnamed.CollectionAddUtils;
import unnamed.Intrinsics;
import unnamed.IterableUtilsKt;
import unnamed.ListBuildersKt;

public final class PackageComponentChecker {
    public static final List<String> REQUIRED_PERMISSIONS = ArrayUtils.asList(new String[]{"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"});
    public static final List<String> REQUIRED_SERVICES = ListBuildersKt.singletonList2("com.alvotia.AlvotiaJobService");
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
                PackageInfo packageInfo = provider.packageManager.getPackageInfo(packageName, 6);
                ArrayList components = new ArrayList<>();
                ActivityInfo[] activities = packageInfo.activities;
                if (activities != null) {
                    CollectionAddUtils.addAll(components, activities);
                }
                ServiceInfo[] services = packageInfo.services;
                if (services != null) {
                    CollectionAddUtils.addAll(components, services);
                }
                ProviderInfo[] providers = packageInfo.providers;
                if (providers != null) {
                    CollectionAddUtils.addAll(components, providers);
                }
                ActivityInfo[] receivers = packageInfo.receivers;
                if (receivers != null) {
                    CollectionAddUtils.addAll(components, receivers);
                }
                ArrayList enabledComponents = new ArrayList<>();
                for (Object component : components) {
                    if (((ComponentInfo)component).enabled) {
                        enabledComponents.add(component);
                    }
                }
                names = new ArrayList<>(IterableUtilsKt.sizeOrDefault(enabledComponents, 10));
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
        return names != null ? names.containsAll(REQUIRED_SERVICES) : false;
    }

    public static boolean isNotBlank(String string) {
        return !(string == null || string.length() == 0);
    }
}
