package com.alvotia.internal;

import kotlin.text.StringsKt;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public final class DeviceInfoCollector {

    public final PlayServicesChecker idStore;
    public final FeatureFlags settings;
    public final PackageInfoProvider appInfo;
    public final TimeUtils timeSource;

    public DeviceInfoCollector(PlayServicesChecker idStore, FeatureFlags settings, PackageInfoProvider appInfo, TimeUtils timeSource) {
        this.idStore = idStore;
        this.settings = settings;
        this.appInfo = appInfo;
        this.timeSource = timeSource;
    }

    /**
     * Builds a snapshot of the device, app and install identifiers together with the current
     * time and time zone. A missing install id is generated and stored first.
     */
    public final ScanRecord collectInfo() {
        String advertisingId;
        synchronized (idStore) {
            if (idStore.advertisingIdCache.isExpired()) {
                String fresh = idStore.queryAdvertisingId();
                idStore.advertisingIdCache.set(fresh);
            }
            advertisingId = idStore.advertisingIdCache.value;
        }
        Boolean trackingEnabled = idStore.getTrackingEnabled();
        String appId = settings.label;
        String raw = EncryptedPrefs.readDecrypted(DeviceIdHasher.storageKey);
        if (raw == null) {
            String uuid = UUID.randomUUID().toString();
            EncryptedPrefs.writeValue(DeviceIdHasher.storageKey, uuid);
            raw = uuid;
        }
        String installId = StringsKt.replace(raw, "", "", false).toLowerCase(Locale.getDefault());
        String brand = DeviceInfo.manufacturer;
        String model = DeviceInfo.model;
        String system = DeviceInfo.osName;
        int osVersion = DeviceInfo.sdkInt;
        String packageName = appInfo.packageName;
        long timestampMsec = System.currentTimeMillis();
        TimeZone tz = TimeZone.getDefault();
        String tzid = tz.getID();
        return new ScanRecord(advertisingId, trackingEnabled, appId, installId, brand, model, system, osVersion, packageName,
                timestampMsec, tzid);
    }
}
