package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.Results;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Gathers package, accessibility-service and feature signals into one StringListConfig and reports
 * it under this collector's name.
 */
public final class DeviceSignalCollector implements Responder<StringListConfig> {
    public static final String flagKey = (String) ConfigHolder.requiredPermission.getValue();
    public static final String nameKey = (String) ConfigHolder.metaDataKey.getValue();
    public static final DetectionFlags.Flag integrityLevel = DetectionFlags.INTEGRITY;
    public Set<String> allowedNames;
    public final InstalledAppsCache installedAppsCache;
    public final AccessibilityServicesProvider accessibilityServices;
    public final ConfigConstants configConstants;
    public final Lazy nameLazy;
    public Set<String> packageNames;
    public final PackageInfoProvider packageManager;
    public Set<String> excludedPackages;
    public Set<String> trustedNames;
    public Set<String> ignoredNames;
    public Set<String> blockedNames;

    public DeviceSignalCollector(PackageInfoProvider packageInfoProvider, InstalledAppsCache installedAppsCache2, AccessibilityServicesProvider accessibilityServicesProvider, ConfigConstants configConstants2) {
        this.packageManager = packageInfoProvider;
        this.installedAppsCache = installedAppsCache2;
        this.accessibilityServices = accessibilityServicesProvider;
        this.configConstants = configConstants2;
        this.nameLazy = LazyKt.lazy(CollectorNameProvider.INSTANCE);
    }

    /**
     * Returns names of packages whose metaData contains nameKey. Entries missing packageName or
     * metaData are skipped. Input order and repeats are kept.
     */
    public static ArrayList filterByBundleKey(List list) {

        Collection collection = new ArrayList();
        for (Object next : list) {
            PackageDetails packageDetails = (PackageDetails) next;
            if ((packageDetails.packageName == null || packageDetails.metaData == null) ? false : true) {
                if (packageDetails.metaData.containsKey(nameKey)) {
                    collection.add(next);
                }
            }
        }
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PackageDetails packageName : (List<PackageDetails>) collection) {
            arrayList.add(packageName.packageName);
        }
        return (ArrayList) arrayList;
    }

    /**
     * Returns names of packages that request flagKey. Entries missing packageName or
     * requestedPermissions are skipped. Order and repeats are kept.
     */
    public static ArrayList filterByFlagKey(List list) {
        Collection collection = new ArrayList();
        for (Object next : list) {
            PackageDetails packageDetails = (PackageDetails) next;
            boolean contains = (packageDetails.packageName == null || packageDetails.requestedPermissions == null) ? false : packageDetails.requestedPermissions.contains(flagKey);
            if (contains) {
                collection.add(next);
            }
        }
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PackageDetails packageName : (List<PackageDetails>) collection) {
            arrayList.add(packageName.packageName);
        }
        return (ArrayList) arrayList;
    }

    /**
     * Returns null only when list2 is null. It drops repeated names, keeping the first, and also
     * drops names whose installer equals excludedInstaller or whose entry in list is debuggable.
     * Names with no entry in list are kept.
     */
    public final List<String> filterAllowed(List<PackageDetails> list, List<String> list2) {
        if (list2 == null) {
            return null;
        }
        Set set = new LinkedHashSet();
        for (String str : list2) {
            if (!set.contains(str)) {
                PackageInfoProvider packageInfoProvider = this.packageManager;
                Object match = null;
                ProfileKey installerPackageName = null;
                try {
                    installerPackageName = packageInfoProvider.getInstallerPackageName(str);
                } catch (Throwable th) {
                    // An installer that cannot be looked up is treated as unknown.
                }

                String str3 = null;
                if (installerPackageName != null) {
                    str3 = installerPackageName.primaryValue;
                }
                boolean z = str3 != null && Intrinsics.areEqual((String) ConfigHolder.excludedInstaller.getValue(), str3);
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((PackageDetails) next).packageName, str)) {
                        match = next;
                        break;
                    }
                }
                PackageDetails packageDetails = (PackageDetails) match;
                boolean z2 = packageDetails != null && packageDetails.debuggable;

                if (!z && !z2) {
                    set.add(str);
                }
            }
        }
        return CollectionsKt.toList(set);
    }

    /**
     * Keeps names found in allowedPackageNames, which is built from the five sets assigned in
     * fetch. Run this only after fetch has filled them.
     */
    public final ArrayList filterByPackages(List list) {
        Set<String> set = this.trustedNames;
        if (set == null) {
            set = null;
        }
        Set<String> set2 = this.ignoredNames;
        if (set2 == null) {
            set2 = null;
        }

        Set<String> set3 = this.blockedNames;
        if (set3 == null) {
            set3 = null;
        }
        Set<String> set4 = this.excludedPackages;
        if (set4 == null) {
            set4 = null;
        }
        Set<String> set5 = this.packageNames;
        if (set5 == null) {
            set5 = null;
        }

        Set allowedPackageNames = SetsKt.plus(SetsKt.plus(SetsKt.plus(SetsKt.plus(set, set2), set3), set4), set5);
        Collection collection = new ArrayList();
        for (Object next : list) {
            PackageDetails packageDetails = (PackageDetails) next;
            boolean z = false;
            String str = packageDetails.packageName;
            if (str != null && allowedPackageNames.contains(str)) {
                z = true;
            }
            if (z) {
                collection.add(next);
            }
        }
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (PackageDetails packageName : (List<PackageDetails>) collection) {
            arrayList.add(packageName.packageName);
        }
        return (ArrayList) arrayList;
    }

    @Override
    public final String getName2() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext context, ResponseCallback callback) {
        Object success;
        try {
            Result.Companion companion = Result.Companion;

            ConfigConstants configConstants2 = this.configConstants;
            // Each set starts from the stored list for its key, with the constant list as default.
            // When the paired flag is on, the constant list is added too. Being a Set, repeats
            // collapse.
            Set f1 = CollectionsKt.toMutableSet(configConstants2.settings.getStringList(ConfigConstants.PREFS_FILE, ConfigConstants.REQUIRED_PERMISSIONS));
            if (configConstants2.settings.getBoolean(ConfigConstants.KEY_ENABLED, false)) {
                f1.addAll(ConfigConstants.REQUIRED_PERMISSIONS);
            }
            this.trustedNames = f1;


            ConfigConstants configConstants3 = this.configConstants;
            Set f12 = CollectionsKt.toMutableSet(configConstants3.settings.getStringList(ConfigConstants.KEY_TOKEN, ConfigConstants.OPTIONAL_PERMISSIONS));
            if (configConstants3.settings.getBoolean(ConfigConstants.KEY_SESSION, false)) {
                f12.addAll(ConfigConstants.OPTIONAL_PERMISSIONS);
            }
            this.ignoredNames = f12;


            ConfigConstants configConstants4 = this.configConstants;
            Set f13 = CollectionsKt.toMutableSet(configConstants4.settings.getStringList(ConfigConstants.KEY_CONFIG, ConfigConstants.LOCATION_PERMISSIONS));
            if (configConstants4.settings.getBoolean(ConfigConstants.KEY_ID, false)) {
                f13.addAll(ConfigConstants.LOCATION_PERMISSIONS);
            }
            this.blockedNames = f13;
            ConfigConstants configConstants5 = this.configConstants;
            Set f14 = CollectionsKt.toMutableSet(configConstants5.settings.getStringList(ConfigConstants.KEY_USER, ConfigConstants.NETWORK_PERMISSIONS));
            if (configConstants5.settings.getBoolean(ConfigConstants.KEY_DEVICE, false)) {
                f14.addAll(ConfigConstants.NETWORK_PERMISSIONS);
            }
            this.excludedPackages = f14;
            ConfigConstants configConstants6 = this.configConstants;
            Set f15 = CollectionsKt.toMutableSet(configConstants6.settings.getStringList(ConfigConstants.KEY_REGION, ConfigConstants.BLUETOOTH_PERMISSIONS));
            if (configConstants6.settings.getBoolean(ConfigConstants.KEY_LEVEL, false)) {
                f15.addAll(ConfigConstants.BLUETOOTH_PERMISSIONS);
            }
            this.packageNames = f15;
            ConfigConstants configConstants7 = this.configConstants;
            Set f16 = CollectionsKt.toMutableSet(configConstants7.settings.getStringList(ConfigConstants.KEY_VERSION, ConfigConstants.CAMERA_PERMISSIONS));
            if (configConstants7.settings.getBoolean(ConfigConstants.KEY_HOST, false)) {
                f16.addAll(ConfigConstants.CAMERA_PERMISSIONS);
            }
            this.allowedNames = f16;

            // This limit applies to the installed-services list only. It is 10 when the key is
            // missing.
            int optInt = this.configConstants.settings.json.get().optInt(ConfigConstants.KEY_PREFIX, 10);

            FlagSet flagSet = this.installedAppsCache.getSnapshot(integrityLevel);
            // Without a snapshot, every filter below runs on an empty list, and the integrity flag
            // in the result is null.
            List<PackageDetails> list = flagSet != null ? flagSet.groups : null;
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            List filterAllowed = filterAllowed(list, this.accessibilityServices.getInstalledServices());
            List W0 = filterAllowed != null ? CollectionsKt.take(filterAllowed, optInt) : null;

            // Enabled services get the same filtering as installed ones but no limit.
            List filterAllowed2 = filterAllowed(list, this.accessibilityServices.getEnabledServices());

            String str = getName2();

            List filterByPackages = filterByPackages(list);

            List filterByFlagKey = filterByFlagKey(list);

            List filterByBundleKey = filterByBundleKey(list);

            // True when more than one package name overlaps with this app's own package name.
            Boolean valueOf;
            // An empty list gives null rather than false, so "no data" stays distinct from "no
            // overlap".
            if (!list.isEmpty()) {
                String ownPackageName = this.packageManager.ownPackageName;
                int overlapping = 0;
                for (PackageDetails packageDetails : list) {
                    String packageName = packageDetails.packageName;
                    if (packageName != null && (StringsKt.contains$default(ownPackageName, packageName, false, 2, null) || StringsKt.contains$default(packageName, ownPackageName, false, 2, null))) {
                        overlapping++;
                    }
                }
                valueOf = overlapping > 1;
            } else {
                valueOf = null;
            }

            Set<String> set = this.allowedNames;
            if (set == null) {
                set = null;
            }

            Collection collection = new ArrayList();
            // Keeps only names for which hasFeature is true. A null answer counts as false.
            for (Object next : set) {
                Boolean hasFeature = this.packageManager.hasFeature((String) next);
                boolean booleanValue = hasFeature != null ? hasFeature.booleanValue() : false;
                if (booleanValue) {
                    collection.add(next);
                }
            }
            ArrayList arrayList = (ArrayList) collection;

            StringListConfig stringListConfig = new StringListConfig(filterByPackages, filterByFlagKey, filterByBundleKey, valueOf, arrayList, W0, filterAllowed2, flagSet != null ? Boolean.valueOf(flagSet.containsFlag(integrityLevel)) : null);
            success = Results.constructorImpl(new KeyedValue(str, stringListConfig));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            success = Results.constructorImpl(ResultKt.createFailure(th));
        }
        callback.invoke(Results.box(success));
    }
}
