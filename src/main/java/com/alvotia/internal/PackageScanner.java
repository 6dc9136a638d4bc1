package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class PackageScanner {
    public static final String ANALYZER_PREFIX = (String) StringRegistry.analyzerPrefix.getValue();
    public static final int SDK_THRESHOLD = Build.VERSION_CODES.O_MR1;
    public static final int MIN_SIGNATURE_COUNT = 10;

    public static final long CACHE_TTL_MILLIS = TimeUnit.MINUTES.toMillis(10);
    public static final PackageInfoType.Flag ANALYZER = PackageInfoType.RAT_ANALYZER;
    public final PackageInfoProvider packageInfoProvider;
    public Long cachedTimestamp;
    public final InstalledAppsCache installedAppsCache;
    public final AccessibilityServicesProvider accessibilityServices;
    public final FileUtils fileUtils;
    public final TtlCache<ListFlagHolder> cache;

    public PackageScanner(PackageInfoProvider packageInfoProvider,
                   InstalledAppsCache installedAppsCache,
                   AccessibilityServicesProvider accessibilityServices,
                   FileUtils fileUtils,
                   TimeUtils timeUtils) {
        this.packageInfoProvider = packageInfoProvider;
        this.installedAppsCache = installedAppsCache;
        this.accessibilityServices = accessibilityServices;
        this.fileUtils = fileUtils;
        cache = new TtlCache<>(timeUtils, CACHE_TTL_MILLIS);
    }

    public final ListFlagHolder collectRecords() {
        FlagSet flagSet = installedAppsCache.getSnapshot(ANALYZER);
        if (flagSet == null) {
            return null;
        }
        List<PackageDetails> packageDetails = flagSet.groups;
        List<String> installedAccs = accessibilityServices.getInstalledServices();
        if (installedAccs == null) {
            installedAccs = CollectionsKt.emptyList();
        }
        List<String> enabledAccs = accessibilityServices.getEnabledServices();
        if (enabledAccs == null) {
            enabledAccs = CollectionsKt.emptyList();
        }

        Long appDataSize = findCommonTimestamp(packageDetails);

        ArrayList<ProfileSettings> records = new ArrayList<>();
        for (PackageDetails details : packageDetails) {
            String packageName = details.packageName;
            Iterable<String> permissions = details.requestedPermissions;
            Set<String> dangerousPermissions = null;
            if (permissions != null) {
                ArrayList<String> filteredPermissions = new ArrayList<>();
                for (String permission : permissions) {
                    boolean startsWithPrefix =
                            StringsKt.startsWith$default(permission, ANALYZER_PREFIX, false, 2, null);
                    if (startsWithPrefix &&
                            Boolean.TRUE.equals(packageInfoProvider.isPermissionDangerous(permission))) {
                        filteredPermissions.add(permission);
                    }
                }

                dangerousPermissions = CollectionsKt.toSet(filteredPermissions);
            }

            Integer targetSdk = details.targetSdk;

            String installer = null;
            String sourceName = details.packageName;
            if (sourceName != null) {
                ProfileKey source = null;
                try {
                    source = packageInfoProvider.getInstallSource(sourceName);
                } catch (Throwable ignored) {
                    // a failed lookup leaves the installer unknown
                }
                if (source != null) {
                    installer = source.primaryValue;
                }
            }

            boolean serviceFlag = details.hasAccessibilityService();
            boolean accInstalled = details.packageName != null &&
                    installedAccs.contains(details.packageName);
            boolean accEnabled = details.packageName != null &&
                    enabledAccs.contains(details.packageName);

            boolean serviceDangers = details.hasForegroundServiceType();
            boolean notificationService = details.hasNotificationListenerService();
            boolean sameDataSize = Intrinsics.areEqual(details.dataSize, appDataSize);

            boolean deviceAdmin = details.hasDeviceAdminReceiver();
            boolean debuggable = details.debuggable;
            List<Signature> signatures = details.signatures;
            Signature targeted = signatures != null ? CollectionsKt.firstOrNull(signatures) : null;

            // The reference package's first signature is looked up once and kept on the provider.
            PackageInfoProvider provider = packageInfoProvider;
            Signature referenceSignature;
            synchronized (provider) {
                try {
                    if (provider.referenceSignature == null) {
                        String referencePackage = PackageInfoProvider.REFERENCE_PACKAGE_NAME;
                        int flags = PackageInfoType.SIGNATURE.getFlags();
                        PackageDetails reference;
                        try {
                            if (Intrinsics.areEqual(referencePackage, provider.packageName) || provider.queryAllPackages) {
                                PackageInfo info = PackageManagerUtils.getPackageInfo(provider.context, referencePackage, flags);
                                reference = info != null ? PackageDetailsParser.parse(info) : null;
                            } else {
                                reference = null;
                            }
                        } catch (Throwable e) {
                            reference = null;
                        }
                        List<Signature> referenceSignatures = reference != null ? reference.signatures : null;
                        provider.referenceSignature = referenceSignatures != null ? CollectionsKt.firstOrNull(referenceSignatures) : null;
                    }
                    referenceSignature = provider.referenceSignature;
                } catch (Throwable e) {
                    referenceSignature = null;
                }
            }
            boolean sameSignature = Intrinsics.areEqual(targeted, referenceSignature);
            List<ActivityInfo> receivers = details.receivers;
            Integer receiverCount = receivers != null ? receivers.size(): null;
            List<ServiceInfo> services = details.services;
            Integer serviceCounts = services != null ? services.size() : null;
            List<ActivityInfo> activities = details.activities;
            Integer activityCount = activities != null ? activities.size() : null;
            String installerPackage = details.installerPackage;

            String sharedUserId = details.sharedUserId;
            Long fileSize = null;
            if (sharedUserId != null) {
                try {
                    fileSize = new File(sharedUserId).length();
                } catch (Throwable e) {
                    fileSize = null;
                }
            }
            List<Signature> signatures1 = details.signatures;
            String signature = null;
            if (signatures1 != null) {
                Signature sig = CollectionsKt.firstOrNull(signatures1);
                if (sig != null) {
                    signature = hashSignature(sig);
                }
            }
            records.add(new ProfileSettings(
                    packageName,
                    sameDataSize,
                    sameSignature,
                    debuggable,
                    serviceFlag,
                    accInstalled,
                    accEnabled,
                    serviceDangers,
                    notificationService,
                    deviceAdmin,
                    dangerousPermissions,
                    targetSdk,
                    installer,
                    signature,
                    receiverCount,
                    serviceCounts,
                    activityCount,
                    fileSize,
                    installerPackage,
                    1
            ));
        }
        ArrayList<ProfileSettings> payload = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(records, 10));
        for (ProfileSettings base : records) {
            // Weighted sum of the collected indicators.
            int score = 0;
            if (!Intrinsics.areEqual((String) StringRegistry.expectedInstaller.getValue(), base.endpointUrl)) score++;
            if (Boolean.TRUE.equals(base.retryFlag)) score += 5;
            if (Boolean.TRUE.equals(base.debugFlag)) score += 7;
            if (Boolean.TRUE.equals(base.activeFlag)) score += 10;
            if (base.tagSet != null && base.tagSet.size() >= MIN_SIGNATURE_COUNT) score++;
            if (Boolean.TRUE.equals(base.trackingFlag)) score++;
            if (Boolean.FALSE.equals(base.cacheFlag)) score++;
            if (base.sessionCount != null && base.sessionCount <= SDK_THRESHOLD) score++;
            if (Boolean.FALSE.equals(base.verifiedFlag)) score++;
            if (Boolean.TRUE.equals(base.optOutFlag)) score++;
            if (Boolean.TRUE.equals(base.secureFlag)) score++;
            if (Boolean.FALSE.equals(base.enabledFlag)) score++;

            Integer accessibilityEvents = score;
            String networkType = base.userAgent;
            Boolean requiredTypes = base.enabledFlag;
            Boolean trustedPackages = base.verifiedFlag;
            Boolean cachedValue = base.cacheFlag;
            Boolean accessibilityInstalled = base.retryFlag;
            Boolean accessibilityEnabled = base.debugFlag;
            Boolean accessibilityServicesEnabled = base.activeFlag;
            Boolean playProtectState = base.trackingFlag;

            Boolean hasMatchingSignature = base.secureFlag;
            Boolean compatibleActivities = base.optOutFlag;
            Set<String> matchingPermissions = base.tagSet;
            Integer similarPermissions = base.sessionCount;
            String packageManager = base.endpointUrl;
            String completedAt = base.apiKey;
            Integer exportedComponents = base.timeoutSeconds;
            Integer importedComponents = base.maxRetries;
            Integer trackingState = base.batchSize;
            Long foundApps = base.lastUpdateMillis;
            String foundPermissions = base.locale;

            payload.add(new ProfileSettings(
                    accessibilityEvents,
                    networkType,
                    requiredTypes, trustedPackages, cachedValue, accessibilityInstalled,
                    accessibilityEnabled, accessibilityServicesEnabled, playProtectState,
                    hasMatchingSignature, compatibleActivities, matchingPermissions,
                    similarPermissions, packageManager, completedAt, exportedComponents,
                    importedComponents, trackingState, foundApps, foundPermissions
            ));
        }
        Boolean present = flagSet.containsFlag(ANALYZER);

        return new ListFlagHolder(payload, present);
    }

    private static String hashSignature(Signature it) {
        try {
            SeedDigest digest = new SeedDigest();
            digest.update(it.toByteArray());
            byte[] hash = digest.digest();
            return ByteEncoder.encode(0, hash);
        } catch (Throwable ignored) {
            return null;
        }
    }

    // The smallest dataSize when at least two packages share it, otherwise -1; cached after the first call.
    public final Long findCommonTimestamp(List<PackageDetails> details) {
        Long cached = cachedTimestamp;
        if (cached != null) {
            return cached;
        }
        ArrayList<PackageDetails> sorted = new ArrayList<>(details);
        Function2 selector = TimestampComparator.INSTANCE;
        CollectionsKt.sortWith(sorted, (a, b) -> ((Number) selector.invoke(a, b)).intValue());
        long firstTimestamp = -1;
        int matchCount = 0;
        for (PackageDetails detail : sorted) {
            if (firstTimestamp == -1) {
                firstTimestamp = detail.dataSize;
            } else if (firstTimestamp != detail.dataSize || matchCount >= 2) {
                break;
            }
            matchCount++;
        }
        Long result = matchCount > 1 ? firstTimestamp : -1;
        cachedTimestamp = result;
        return result;
    }
}
