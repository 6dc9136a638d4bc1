package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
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

    public DeviceSignalCollector(PackageInfoProvider packageInfoProvider, InstalledAppsCache appsCache, AccessibilityServicesProvider accessibilityServicesProvider, ConfigConstants constants) {
        this.packageManager = packageInfoProvider;
        this.installedAppsCache = appsCache;
        this.accessibilityServices = accessibilityServicesProvider;
        this.configConstants = constants;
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
     * Returns null only when names is null. It drops repeated names, keeping the first, and also
     * drops names whose installer equals excludedInstaller or whose entry in packages is debuggable.
     * Names with no entry in packages are kept.
     */
    public final List<String> filterAllowed(List<PackageDetails> packages, List<String> names) {
        if (names == null) {
            return null;
        }
        Set set = new LinkedHashSet();
        for (String name : names) {
            if (!set.contains(name)) {
                PackageInfoProvider packageInfoProvider = this.packageManager;
                Object match = null;
                ProfileKey installerPackageName = null;
                try {
                    installerPackageName = packageInfoProvider.getInstallerPackageName(name);
                } catch (Throwable th) {
                    // An installer that cannot be looked up is treated as unknown.
                }

                String installer = null;
                if (installerPackageName != null) {
                    installer = installerPackageName.primaryValue;
                }
                boolean fromExcludedInstaller = installer != null && Intrinsics.areEqual((String) ConfigHolder.excludedInstaller.getValue(), installer);
                Iterator it = packages.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Intrinsics.areEqual(((PackageDetails) next).packageName, name)) {
                        match = next;
                        break;
                    }
                }
                PackageDetails packageDetails = (PackageDetails) match;
                boolean debuggable = packageDetails != null && packageDetails.debuggable;

                if (!fromExcludedInstaller && !debuggable) {
                    set.add(name);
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
            boolean allowed = false;
            String packageName = packageDetails.packageName;
            if (packageName != null && allowedPackageNames.contains(packageName)) {
                allowed = true;
            }
            if (allowed) {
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

            ConfigConstants configConstants2 = this.configConstants;
            // Each set starts from the stored list for its key, with the constant list as default.
            // When the paired flag is on, the constant list is added too. Being a Set, repeats
            // collapse.
            Set trusted = CollectionsKt.toMutableSet(configConstants2.settings.getStringList(ConfigConstants.PREFS_FILE, ConfigConstants.REQUIRED_PERMISSIONS));
            if (configConstants2.settings.getBoolean(ConfigConstants.KEY_ENABLED, false)) {
                trusted.addAll(ConfigConstants.REQUIRED_PERMISSIONS);
            }
            this.trustedNames = trusted;


            ConfigConstants configConstants3 = this.configConstants;
            Set ignored = CollectionsKt.toMutableSet(configConstants3.settings.getStringList(ConfigConstants.KEY_TOKEN, ConfigConstants.OPTIONAL_PERMISSIONS));
            if (configConstants3.settings.getBoolean(ConfigConstants.KEY_SESSION, false)) {
                ignored.addAll(ConfigConstants.OPTIONAL_PERMISSIONS);
            }
            this.ignoredNames = ignored;


            ConfigConstants configConstants4 = this.configConstants;
            Set blocked = CollectionsKt.toMutableSet(configConstants4.settings.getStringList(ConfigConstants.KEY_CONFIG, ConfigConstants.LOCATION_PERMISSIONS));
            if (configConstants4.settings.getBoolean(ConfigConstants.KEY_ID, false)) {
                blocked.addAll(ConfigConstants.LOCATION_PERMISSIONS);
            }
            this.blockedNames = blocked;
            ConfigConstants configConstants5 = this.configConstants;
            Set excluded = CollectionsKt.toMutableSet(configConstants5.settings.getStringList(ConfigConstants.KEY_USER, ConfigConstants.NETWORK_PERMISSIONS));
            if (configConstants5.settings.getBoolean(ConfigConstants.KEY_DEVICE, false)) {
                excluded.addAll(ConfigConstants.NETWORK_PERMISSIONS);
            }
            this.excludedPackages = excluded;
            ConfigConstants configConstants6 = this.configConstants;
            Set packages = CollectionsKt.toMutableSet(configConstants6.settings.getStringList(ConfigConstants.KEY_REGION, ConfigConstants.BLUETOOTH_PERMISSIONS));
            if (configConstants6.settings.getBoolean(ConfigConstants.KEY_LEVEL, false)) {
                packages.addAll(ConfigConstants.BLUETOOTH_PERMISSIONS);
            }
            this.packageNames = packages;
            ConfigConstants configConstants7 = this.configConstants;
            Set allowed = CollectionsKt.toMutableSet(configConstants7.settings.getStringList(ConfigConstants.KEY_VERSION, ConfigConstants.CAMERA_PERMISSIONS));
            if (configConstants7.settings.getBoolean(ConfigConstants.KEY_HOST, false)) {
                allowed.addAll(ConfigConstants.CAMERA_PERMISSIONS);
            }
            this.allowedNames = allowed;

            // This limit applies to the installed-services list only. It is 10 when the key is
            // missing.
            int installedLimit = this.configConstants.settings.json.get().optInt(ConfigConstants.KEY_PREFIX, 10);

            FlagSet flagSet = this.installedAppsCache.getSnapshot(integrityLevel);
            // Without a snapshot, every filter below runs on an empty list, and the integrity flag
            // in the result is null.
            List<PackageDetails> list = flagSet != null ? flagSet.groups : null;
            if (list == null) {
                list = CollectionsKt.emptyList();
            }
            List installedServices = filterAllowed(list, this.accessibilityServices.getInstalledServices());
            List limitedInstalledServices = installedServices != null ? CollectionsKt.take(installedServices, installedLimit) : null;

            // Enabled services get the same filtering as installed ones but no limit.
            List enabledServices = filterAllowed(list, this.accessibilityServices.getEnabledServices());

            String name = getName2();

            List filterByPackages = filterByPackages(list);

            List filterByFlagKey = filterByFlagKey(list);

            List filterByBundleKey = filterByBundleKey(list);

            // True when more than one package name overlaps with this app's own package name.
            Boolean overlapsOwnPackage;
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
                overlapsOwnPackage = overlapping > 1;
            } else {
                overlapsOwnPackage = null;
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

            StringListConfig stringListConfig = new StringListConfig(filterByPackages, filterByFlagKey, filterByBundleKey, overlapsOwnPackage, arrayList, limitedInstalledServices, enabledServices, flagSet != null ? Boolean.valueOf(flagSet.containsFlag(integrityLevel)) : null);
            success = Results.constructorImpl(new KeyedValue(name, stringListConfig));
        } catch (Throwable th) {
            success = Results.constructorImpl(ResultKt.createFailure(th));
        }
        callback.invoke(Results.box(success));
    }
}
