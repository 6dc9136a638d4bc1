package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds an EventPayload from a scheduled request's device snapshot. Each snapshot section is
 * optional. When a section is absent, its payload fields stay null instead of the mapping failing.
 */
public final class EventMapper2 implements JsonConverter<ScheduledRequest, EventPayload> {
    public final ConfigKeys settings;
    public final ConfigConstants filter;

    public EventMapper2(ConfigKeys configKeys, ConfigConstants configConstants) {
        this.settings = configKeys;
        this.filter = configConstants;
    }

    /**
     * Only the nested sections are null-checked. The request itself, its deviceSnapshot and its
     * config must be non-null, or this throws.
     */
    @Override
    public final EventPayload convert(ScheduledRequest scheduledRequest) {
        EventPayload eventPayload = new EventPayload();
        CollectedData deviceSnapshot = scheduledRequest.snapshot;
        RootState rootState = deviceSnapshot.rootState;
        // Primitive fields are boxed so that an absent section maps to null, not to a default such
        // as 0 or false.
        eventPayload.sdkVersion = rootState != null ? rootState.key : null;
        RootState rootState2 = deviceSnapshot.rootState;
        eventPayload.sdkBuild = rootState2 != null ? Integer.valueOf(rootState2.count) : null;
        eventPayload.packageName = rootState2 != null ? rootState2.label : null;
        Credentials credentials = deviceSnapshot.sdkVersionInfo;
        eventPayload.kernelVersion = credentials != null ? credentials.thirdValue : null;
        eventPayload.appVersion = credentials != null ? credentials.fourthValue : null;
        eventPayload.buildId = credentials != null ? credentials.firstValue : null;
        eventPayload.osVersion = credentials != null ? credentials.secondValue : null;
        DeviceInfoRecord deviceInfoRecord = deviceSnapshot.gpsState;
        eventPayload.deviceId = deviceInfoRecord != null ? deviceInfoRecord.manufacturer : null;
        eventPayload.manufacturer = deviceInfoRecord != null ? deviceInfoRecord.model : null;
        eventPayload.userAgent = deviceInfoRecord != null ? deviceInfoRecord.brand : null;
        eventPayload.appId = deviceInfoRecord != null ? deviceInfoRecord.firstSeen : null;
        eventPayload.batteryLevel = deviceInfoRecord != null ? deviceInfoRecord.lastSeen : null;
        eventPayload.totalMemory = deviceInfoRecord != null ? deviceInfoRecord.count : null;
        BoolPair boolPair = deviceSnapshot.accountState;
        eventPayload.emulator = boolPair != null ? Boolean.valueOf(boolPair.first) : null;
        BoolPair boolPair2 = deviceSnapshot.accountState;
        eventPayload.charging = boolPair2 != null ? Boolean.valueOf(boolPair2.second) : null;
        ProfileKey profileKey = deviceSnapshot.mockLocationState;
        eventPayload.model = profileKey != null ? profileKey.primaryValue : null;
        DeviceSnapshot2 deviceSnapshot2 = deviceSnapshot.screenState;
        eventPayload.brand = deviceSnapshot2 != null ? deviceSnapshot2.appVersion : null;
        eventPayload.state = deviceSnapshot2 != null ? deviceSnapshot2.packageName : null;
        eventPayload.osName = deviceSnapshot2 != null ? deviceSnapshot2.processName : null;
        eventPayload.locale = deviceSnapshot2 != null ? deviceSnapshot2.deviceId : null;
        eventPayload.mediaInfo = deviceSnapshot2 != null ? deviceSnapshot2.deviceModel : null;
        eventPayload.gpsInfo = deviceSnapshot2 != null ? deviceSnapshot2.osVersion : null;
        eventPayload.wifiInfo = deviceSnapshot2 != null ? deviceSnapshot2.installId : null;
        eventPayload.carrierList = deviceSnapshot2 != null ? deviceSnapshot2.permissions : null;
        eventPayload.hardware = deviceSnapshot2 != null ? deviceSnapshot2.carrier : null;
        BatteryState batteryState = deviceSnapshot.networkState;
        eventPayload.rooted = batteryState != null ? Boolean.valueOf(batteryState.charging) : null;
        BatteryState batteryState2 = deviceSnapshot.networkState;
        eventPayload.threadCount = batteryState2 != null ? Integer.valueOf(batteryState2.level) : null;
        BatteryState batteryState3 = deviceSnapshot.networkState;
        eventPayload.orientation = batteryState3 != null ? Integer.valueOf(batteryState3.scale) : null;
        BatteryState batteryState4 = deviceSnapshot.networkState;
        eventPayload.heapSize = batteryState4 != null ? Integer.valueOf(batteryState4.voltage) : null;
        BatteryState batteryState5 = deviceSnapshot.networkState;
        eventPayload.gyroscope = batteryState5 != null ? Double.valueOf(batteryState5.temperature) : null;
        BooleanPair2 booleanPair2 = deviceSnapshot.clipboardState;
        eventPayload.debuggable = booleanPair2 != null ? booleanPair2.second : null;
        LocationPair locationPair = deviceSnapshot.usageState;
        // Both usageState and its metrics may be absent. If either is missing, all five
        // location-derived fields stay null.
        DeviceMetrics deviceMetrics = locationPair != null ? locationPair.location : null;
        eventPayload.accelerometer = deviceMetrics != null ? deviceMetrics.latitude : null;
        LocationPair locationPair2 = deviceSnapshot.usageState;
        DeviceMetrics deviceMetrics2 = locationPair2 != null ? locationPair2.location : null;
        eventPayload.pressure = deviceMetrics2 != null ? deviceMetrics2.longitude : null;
        LocationPair locationPair3 = deviceSnapshot.usageState;
        DeviceMetrics deviceMetrics3 = locationPair3 != null ? locationPair3.location : null;
        eventPayload.scale = deviceMetrics3 != null ? deviceMetrics3.accuracy : null;
        LocationPair locationPair4 = deviceSnapshot.usageState;
        DeviceMetrics deviceMetrics4 = locationPair4 != null ? locationPair4.location : null;
        eventPayload.touchData = deviceMetrics4 != null ? deviceMetrics4.provider : null;
        LocationPair locationPair5 = deviceSnapshot.usageState;
        DeviceMetrics deviceMetrics5 = locationPair5 != null ? locationPair5.location : null;
        eventPayload.uptime = deviceMetrics5 != null ? deviceMetrics5.timestamp : null;
        eventPayload.serial = deviceSnapshot.serialNumber;
        List list = deviceSnapshot.permissionGrants;
        // Only the first element of permissionGrants is read. The list and the helper's result are
        // both null-checked. A null list leaves these four cell fields null.
        CellInfoRecord cellInfoRecord = list != null ? (CellInfoRecord) CollectionsKt.firstOrNull(list) : null;
        eventPayload.screenTime = cellInfoRecord != null ? cellInfoRecord.timestampMillis : null;
        List list2 = deviceSnapshot.permissionGrants;
        CellInfoRecord cellInfoRecord2 = list2 != null ? (CellInfoRecord) CollectionsKt.firstOrNull(list2) : null;
        eventPayload.pixelCount = cellInfoRecord2 != null ? cellInfoRecord2.cellId : null;
        List list3 = deviceSnapshot.permissionGrants;
        CellInfoRecord cellInfoRecord3 = list3 != null ? (CellInfoRecord) CollectionsKt.firstOrNull(list3) : null;
        eventPayload.platform = cellInfoRecord3 != null ? cellInfoRecord3.mccText : null;
        List list4 = deviceSnapshot.permissionGrants;
        CellInfoRecord cellInfoRecord4 = list4 != null ? (CellInfoRecord) CollectionsKt.firstOrNull(list4) : null;
        eventPayload.hash = cellInfoRecord4 != null ? cellInfoRecord4.mncText : null;
        eventPayload.sensorFlag = deviceSnapshot.isRooted;
        ProfileRecord ringerState = deviceSnapshot.ringerState;
        eventPayload.extraInfo = ringerState != null ? ringerState.buildId : null;
        ListPair listPair = deviceSnapshot.displayMetrics;
        eventPayload.uiList = listPair != null ? listPair.secondList : null;
        StringListConfig stringListConfig = deviceSnapshot.fileSystemState;
        eventPayload.orderList = stringListConfig != null ? stringListConfig.extraListThree : null;
        eventPayload.tagList = stringListConfig != null ? stringListConfig.extraListTwo : null;
        ConfigBundle configBundle = deviceSnapshot.orientationState;
        eventPayload.queueList = configBundle != null ? configBundle.hosts : null;
        eventPayload.deviceList = configBundle != null ? configBundle.tags : null;
        ListMapPair listMapPair = deviceSnapshot.hookState;
        eventPayload.extraList = listMapPair != null ? listMapPair.keys : null;
        // Unlike the snapshot sections, config is dereferenced without a null check.
        eventPayload.sessionTime = scheduledRequest.config.extra;
        eventPayload.installId = scheduledRequest.id;
        eventPayload.freeMemory = scheduledRequest.timestamp;
        StringListConfig stringListConfig2 = scheduledRequest.snapshot.fileSystemState;
        // If allowList is null, none of the four filtered lists below is assigned.
        List<String> list6 = stringListConfig2 != null ? stringListConfig2.allowList : null;
        if (list6 != null) {
            ArrayList arrayList3 = new ArrayList();
            // Each of the four passes keeps only entries found in its allow set. Input order and
            // duplicates are preserved. Example: entries ["b","c","b"] with allow set {a,b} give
            // ["b","b"].
            for (String entry : list6) {
                ConfigConstants configConstants = this.filter;
                // The allow set is rebuilt from settings for every entry, with the built-in list
                // passed as the fallback. A settings change during the loop affects only later
                // entries.
                Set allowedSet = CollectionsKt.toMutableSet(configConstants.settings.getStringList(ConfigConstants.PREFS_FILE, ConfigConstants.REQUIRED_PERMISSIONS));
                // With the flag set, the built-in list is merged into the stored one, so the
                // stored list can add entries but cannot remove built-in ones. Example: stored
                // ["x"] plus built-in ["a","b"] gives {x,a,b}.
                if (configConstants.settings.getBoolean(ConfigConstants.KEY_ENABLED, false)) {
                    allowedSet.addAll(ConfigConstants.REQUIRED_PERMISSIONS);
                }
                if (allowedSet.contains(entry)) {
                    arrayList3.add(entry);
                }
            }
            ArrayList arrayList4 = new ArrayList();
            for (String entry2 : list6) {
                ConfigConstants configConstants2 = this.filter;
                Set allowedSet2 = CollectionsKt.toMutableSet(configConstants2.settings.getStringList(ConfigConstants.KEY_TOKEN, ConfigConstants.OPTIONAL_PERMISSIONS));
                if (configConstants2.settings.getBoolean(ConfigConstants.KEY_SESSION, false)) {
                    allowedSet2.addAll(ConfigConstants.OPTIONAL_PERMISSIONS);
                }
                if (allowedSet2.contains(entry2)) {
                    arrayList4.add(entry2);
                }
            }
            ArrayList arrayList5 = new ArrayList();
            for (String entry3 : list6) {
                ConfigConstants configConstants3 = this.filter;
                Set allowedSet3 = CollectionsKt.toMutableSet(configConstants3.settings.getStringList(ConfigConstants.KEY_CONFIG, ConfigConstants.LOCATION_PERMISSIONS));
                if (configConstants3.settings.getBoolean(ConfigConstants.KEY_ID, false)) {
                    allowedSet3.addAll(ConfigConstants.LOCATION_PERMISSIONS);
                }
                if (allowedSet3.contains(entry3)) {
                    arrayList5.add(entry3);
                }
            }
            ArrayList arrayList6 = new ArrayList();
            for (String entry4 : list6) {
                ConfigConstants configConstants4 = this.filter;
                Set allowedSet4 = CollectionsKt.toMutableSet(configConstants4.settings.getStringList(ConfigConstants.KEY_REGION, ConfigConstants.BLUETOOTH_PERMISSIONS));
                if (configConstants4.settings.getBoolean(ConfigConstants.KEY_LEVEL, false)) {
                    allowedSet4.addAll(ConfigConstants.BLUETOOTH_PERMISSIONS);
                }
                if (allowedSet4.contains(entry4)) {
                    arrayList6.add(entry4);
                }
            }
            // The lists are assigned only after all four passes finish. An exception in any pass
            // leaves all four unassigned.
            eventPayload.contactList = arrayList3;
            eventPayload.featureList = arrayList4;
            eventPayload.usageList = arrayList5;
            eventPayload.keyList = arrayList6;
        }
        ListPair listPair2 = scheduledRequest.snapshot.displayMetrics;
        List<String> list5 = listPair2 != null ? listPair2.firstList : null;
        // Same filtering as above, applied to displayMetrics.firstList against the two ConfigKeys
        // lists. A null list leaves ipList and networkList unassigned.
        if (list5 != null) {
            ArrayList arrayList = new ArrayList();
            for (String entry : list5) {
                Set allowedKeys = CollectionsKt.toMutableSet(this.settings.fingerprint.getStringList(ConfigKeys.productKey, ConfigKeys.singleKeyList));
                if (this.settings.fingerprint.getBoolean(ConfigKeys.manufacturerKey, false)) {
                    allowedKeys.addAll(ConfigKeys.singleKeyList);
                }
                if (allowedKeys.contains(entry)) {
                    arrayList.add(entry);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (String entry2 : list5) {
                Set allowedKeys2 = CollectionsKt.toMutableSet(this.settings.fingerprint.getStringList(ConfigKeys.hardwareKey, ConfigKeys.keyList));
                if (this.settings.fingerprint.getBoolean(ConfigKeys.modelKey, false)) {
                    allowedKeys2.addAll(ConfigKeys.keyList);
                }
                if (allowedKeys2.contains(entry2)) {
                    arrayList2.add(entry2);
                }
            }
            eventPayload.ipList = arrayList;
            eventPayload.networkList = arrayList2;
        }
        return eventPayload;
    }
}
