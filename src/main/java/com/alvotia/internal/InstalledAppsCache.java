/*
 * Keeps a five-minute snapshot of installed package details, together with a map recording which
 * detection-flag requests have been answered and whether each was complete. getSnapshot holds the
 * object's lock while it decides. It reuses the cached FlagSet when that is unexpired and already
 * covers the requested flags; otherwise refreshCache queries the package source for just the
 * missing flags and merges the results into the cached list by package name. When the
 * PackageInfoProvider is disabled, each query yields an empty list. Any failure makes getSnapshot
 * return null instead of throwing.
 */
package com.alvotia.internal;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


public final class InstalledAppsCache {
    /**
     * Time-to-live handed to TtlCache: five minutes, 300000 ms.
     */
    public static final long cacheTtlMillis = TimeUnit.MINUTES.toMillis(5);
    public final PackageInfoProvider config;
    public final TtlCache<FlagSet> cache;

    public InstalledAppsCache(PackageInfoProvider packageInfoProvider, TimeUtils timeUtils) {
        this.config = packageInfoProvider;
        this.cache = new TtlCache<>(timeUtils, cacheTtlMillis);
    }

    public final synchronized FlagSet getSnapshot(DetectionFlags requestedFlags) {
        FlagSet flagSet;
        boolean cacheCovers;
        try {
            if (this.cache.isExpired()) {
                refreshCache(requestedFlags);
            } else {
                FlagSet value = this.cache.value;
                if (value != null) {
                    // The cache covers a request only if it has recorded at least one flag entry
                    // and every requested bit is in the combined cached mask. For example,
                    // requested 0b0110 against cached 0b0010 gives 0b0010 != 0b0110, so a refresh
                    // runs.
                    int requestedMask = requestedFlags.getFlags();
                    int cachedMask = value.getCombinedFlags();
                    if (value.flagMap.isEmpty() || requestedMask != (cachedMask & requestedMask)) {
                        cacheCovers = false;
                    } else {
                        // Even when all bits are present, the exact requested flag set must also
                        // pass containsFlag before the cache is reused.
                        cacheCovers = value.containsFlag(requestedFlags);
                    }
                    if (!cacheCovers) {
                        refreshCache(requestedFlags);
                    }
                } else {
                    refreshCache(requestedFlags);
                }
            }
            flagSet = this.cache.value;
        } catch (Throwable unused) {
            flagSet = null;
        }
        return flagSet;
    }

    public final void refreshCache(DetectionFlags detectionFlags) {
        // First fill: packages are fetched with a zero flag mask and NO_FLAG is recorded as
        // complete, which gives later merges a base list. A NO_FLAG request ends here.
        if (this.cache.value == null) {
            List installedDetails;
            if (this.config.enabled) {
                Iterable installed = PackageQuery.getInstalledPackages(this.config.packageSource, 0);
                ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installed, 10));
                for (PackageInfo packageInfo : (Iterable<PackageInfo>) installed) {
                    details.add(PackageDetailsMapper.fromPackageInfo(packageInfo));
                }
                installedDetails = details;
            } else {
                installedDetails = null;
            }
            if (installedDetails == null) {
                installedDetails = CollectionsKt.emptyList();
            }
            this.cache.set(new FlagSet(installedDetails, MapsKt.mapOf(TuplesKt.to(DetectionFlags.NO_FLAG, Boolean.TRUE))));
            if (detectionFlags == DetectionFlags.NO_FLAG) {
                return;
            }
        }
        int requestedMask = detectionFlags.getFlags();
        FlagSet current = this.cache.value;
        int cachedMask = current != null ? current.getCombinedFlags() : 0;
        // Only query the flags that are not cached yet
        int missingMask = requestedMask & (cachedMask ^ requestedMask);
        List fetchPackagesWithFilter;
        if (this.config.enabled) {
            Iterable installed = PackageQuery.getInstalledPackages(this.config.packageSource, missingMask);
            ArrayList details = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installed, 10));
            for (PackageInfo packageInfo : (Iterable<PackageInfo>) installed) {
                details.add(PackageDetailsMapper.fromPackageInfo(packageInfo));
            }
            fetchPackagesWithFilter = details;
        } else {
            fetchPackagesWithFilter = null;
        }
        if (fetchPackagesWithFilter == null) {
            fetchPackagesWithFilter = CollectionsKt.emptyList();
        }
        FlagSet value = this.cache.value;
        List<PackageDetails> groups;
        Iterable cachedList;
        // toList snapshots the cached groups, so the merge below reads a fixed list while
        // mergedGroups is rebuilt.
        if (value == null || (groups = value.groups) == null || (cachedList = CollectionsKt.toList(groups)) == null) {
            cachedList = CollectionsKt.emptyList();
        }
        List mergedGroups = CollectionsKt.emptyList();
        // Cached packages keep their order. When the fresh query returned the same package name,
        // the fresh install times, data size and debuggable value replace the cached ones. Every
        // other field takes the fresh value unless it is null, in which case the cached value is
        // kept.
        for (PackageDetails packageDetails : (Iterable<PackageDetails>) cachedList) {
            PackageDetails match = null;
            Iterator it = fetchPackagesWithFilter.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (Intrinsics.areEqual(((PackageDetails) next).packageName, packageDetails.packageName)) {
                    match = (PackageDetails) next;
                    break;
                }
            }
            if (match == null) {
                mergedGroups = CollectionsKt.plus(mergedGroups, packageDetails);
            } else {
                PackageDetails packageDetails2 = match;
                mergedGroups = CollectionsKt.plus(mergedGroups, new PackageDetails(packageDetails2.firstInstallTime, packageDetails2.lastUpdateTime, packageDetails2.dataSize, packageDetails2.debuggable, packageDetails2.services != null ? packageDetails2.services : packageDetails.services, packageDetails2.activities != null ? packageDetails2.activities : packageDetails.activities, packageDetails2.signatures != null ? packageDetails2.signatures : packageDetails.signatures, packageDetails2.requestedPermissions != null ? packageDetails2.requestedPermissions : packageDetails.requestedPermissions, packageDetails2.targetSdk != null ? packageDetails2.targetSdk : packageDetails.targetSdk, packageDetails2.packageName != null ? packageDetails2.packageName : packageDetails.packageName, packageDetails2.processName != null ? packageDetails2.processName : packageDetails.processName, packageDetails2.metaData != null ? packageDetails2.metaData : packageDetails.metaData, packageDetails2.sharedUserId != null ? packageDetails2.sharedUserId : packageDetails.sharedUserId, packageDetails2.versionCode != null ? packageDetails2.versionCode : packageDetails.versionCode, packageDetails2.installerPackage != null ? packageDetails2.installerPackage : packageDetails.installerPackage, packageDetails2.receivers != null ? packageDetails2.receivers : packageDetails.receivers));
            }
        }
        // Packages from the fresh query with no cached entry of the same name are appended after
        // all cached ones.
        for (PackageDetails packageDetails3 : (List<PackageDetails>) fetchPackagesWithFilter) {
            Object existing = null;
            Iterator it2 = cachedList.iterator();
            while (it2.hasNext()) {
                Object next2 = it2.next();
                if (Intrinsics.areEqual(((PackageDetails) next2).packageName, packageDetails3.packageName)) {
                    existing = next2;
                    break;
                }
            }
            if (existing == null) {
                mergedGroups = CollectionsKt.plus(mergedGroups, packageDetails3);
            }
        }
        FlagSet value2 = this.cache.value;
        Map<DetectionFlags, Boolean> flagMap;
        Map newFlagMap;
        // The map starts as a copy of the recorded flag map, or empty if none exists, so earlier
        // flag outcomes survive this refresh.
        if (value2 == null || (flagMap = value2.flagMap) == null || (newFlagMap = MapsKt.toMutableMap(flagMap)) == null) {
            newFlagMap = new LinkedHashMap<>();
        }
        boolean complete = true;
        // A non-NO_FLAG request counts as complete only if two conditions hold: the fresh results
        // include the host app's own package name, and the cached list is fewer than 20 entries
        // longer than the fresh results. NO_FLAG requests are always complete.
        if (detectionFlags != DetectionFlags.NO_FLAG) {
            boolean ownPackageMissing = true;
            Iterator it3 = fetchPackagesWithFilter.iterator();
            while (it3.hasNext()) {
                if (Intrinsics.areEqual(((PackageDetails) it3.next()).packageName, this.config.packageName)) {
                    ownPackageMissing = false;
                    break;
                }
            }
            if (!ownPackageMissing) {
                FlagSet value3 = this.cache.value;
                List<PackageDetails> cachedGroups;
                int size = value3 != null && (cachedGroups = value3.groups) != null ? cachedGroups.size() : 0;
                // size is the cache before this merge. For example, 100 cached and 80 fetched
                // gives 20 and marks the request incomplete, while 81 fetched gives 19 and keeps
                // it complete.
                if (20 <= size - fetchPackagesWithFilter.size()) {
                    complete = false;
                }
            } else {
                complete = false;
            }
        }
        // The outcome replaces any earlier one for the same flags, and the merged list and map are
        // published together as one new FlagSet.
        newFlagMap.put(detectionFlags, Boolean.valueOf(complete));
        this.cache.set(new FlagSet(mergedGroups, newFlagMap));
    }
}
