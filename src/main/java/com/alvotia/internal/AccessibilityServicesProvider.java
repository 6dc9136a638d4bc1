package com.alvotia.internal;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AccessibilityServicesProvider {
    public final AccessibilityManager accessibilityManager;
    public final TtlCache<List<String>> enabledServicesCache;
    public final TtlCache<List<String>> installedServicesCache;
    public final FeatureFlags config;
    public static final long cacheTtlMillis;

    public AccessibilityServicesProvider(Context context, FeatureFlags config, TimeUtils timeUtils) {
        this.config = config;
        this.enabledServicesCache = new TtlCache<>(timeUtils, cacheTtlMillis);
        this.installedServicesCache = new TtlCache<>(timeUtils, cacheTtlMillis);
        this.accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }

    public final synchronized List<String> getInstalledServices() {
        if (this.installedServicesCache.isExpired()) {
            AccessibilityManager manager = this.accessibilityManager;
            if (manager != null && this.config.strict) {
                TtlCache<List<String>> cache = this.installedServicesCache;
                List<AccessibilityServiceInfo> services = manager.getInstalledAccessibilityServiceList();
                ArrayList<String> packageNames = new ArrayList<>();
                for (AccessibilityServiceInfo info : services) {
                    try {
                        packageNames.add(info.getResolveInfo().serviceInfo.packageName);
                    } catch (Throwable e) {
                    }
                }
                cache.set(packageNames);
            }
        }

        return this.installedServicesCache.value;
    }

    public final synchronized List<String> getEnabledServices() {
        if (this.enabledServicesCache.isExpired()) {
            AccessibilityManager manager = this.accessibilityManager;
            if (manager != null && this.config.strict) {
                TtlCache<List<String>> cache = this.enabledServicesCache;
                // FEEDBACK_ALL_MASK (-1) requests services of every feedback type.
                List<AccessibilityServiceInfo> services = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                ArrayList<String> packageNames = new ArrayList<>();
                for (AccessibilityServiceInfo info : services) {
                    try {
                        packageNames.add(info.getResolveInfo().serviceInfo.packageName);
                    } catch (Throwable e) {
                    }
                }
                cache.set(packageNames);
            }
        }

        return this.enabledServicesCache.value;
    }

    static {
        cacheTtlMillis = TimeUnit.MINUTES.toMillis(5L);
    }
}
