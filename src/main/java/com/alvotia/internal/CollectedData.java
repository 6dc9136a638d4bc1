/*
 * Holds one immutable snapshot of 69 public final, nullable values: strings, boxed numbers and
 * booleans, lists, and small holder objects, all set together by the full constructor. The
 * no-argument and int constructors both produce a record whose fields are all null. equals and
 * hashCode walk all 69 fields in the declared order and treat two nulls as equal, so two records
 * match only when every field matches. toString does not list the fields.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Declared final with only final fields, so a record never changes after construction, apart from
 * any mutable object that one of its fields points to.
 */
public final class CollectedData {

    /**
     * First in the fixed field order that the full constructor, equals and hashCode all follow; a
     * new field must go in at the same position in all three, or records that differ only in that
     * field will compare equal and hash alike.
     */
    public final String identifier;

    /**
     * A plain String compared with String.equals, so case and surrounding whitespace make two
     * records differ.
     */
    public final String category;

    public final String label;

    /**
     * Holds the NamedList passed as the fourth constructor argument; like every field here it may
     * be null, and null equals only another null.
     */
    public final NamedList locationState;

    /**
     * Of type CacheEntryKey, filled from the fifth argument; its part in this record's equality
     * rests entirely on CacheEntryKey.equals and hashCode.
     */
    public final CacheEntryKey batteryState;

    /**
     * Holds a BatteryState value; it is filled from the constructor parameter named batteryState,
     * not from the CacheEntryKey argument just before it.
     */
    public final BatteryState networkState;

    public final IntLongPair sensorState;

    public final String appPackageName;

    public final String displayName;

    public final DeviceSnapshot2 screenState;

    public final ProfileFields memoryState;

    public final String timestampText;

    /**
     * Compared with List.equals, so the same elements in another order make two records unequal,
     * and so does a null list against an empty one.
     */
    public final List<DeviceStatus> wifiScanResults;

    public final String userAgent;

    public final ResultPair telephonyState;

    public final ValueTriple bluetoothState;

    public final ResultPair2 cpuState;

    public final ProfileData storageState;

    public final BoolPair accountState;

    /**
     * Of type Credentials; the record compares it only through Credentials.equals.
     */
    public final Credentials sdkVersionInfo;

    public final Sample audioState;

    public final StringPair3 mediaState;

    public final SettingsSnapshot keyboardState;

    public final ListPair displayMetrics;

    public final GooglePlayServicesInfo powerState;

    public final LocationPair usageState;

    public final BooleanPair2 clipboardState;

    public final BooleanPair vpnState;

    /**
     * As with the other list fields, element order counts in equals, and hashCode depends on every
     * element's hashCode.
     */
    public final List<StringTriple> installedApps;

    public final RootState rootState;

    /**
     * Boxed, so null can mean absent: a record with null here is not equal to one holding 0.
     */
    public final Integer batteryLevel;

    /**
     * Null and 0 differ here too; nothing ties this value to screenHeight, and either may be null
     * without the other.
     */
    public final Integer screenWidth;

    public final Integer screenHeight;

    public final List<Long> appStartTimes;

    /**
     * A boxed Long compared through Long.equals, so null and 0L are different values.
     */
    public final Long uptimeMillis;

    public final ListWithFlag proxyState;

    public final LongPair hardwareState;

    /**
     * A list of CellInfoRecord elements; equality needs the same elements in the same order.
     */
    public final List<CellInfoRecord> permissionGrants;

    public final StringPair4 emulatorState;

    public final ReportPayload simState;

    public final DeviceInfoRecord gpsState;

    public final LongPair3 adbState;

    public final QueryResult debugState;

    public final ProfileKey mockLocationState;

    public final StringListConfig fileSystemState;

    public final String buildFingerprint;

    public final String buildModel;

    public final LongPair2 sensorListState;

    public final ListFlagHolder timezoneState;

    public final TaggedRecord localeState;

    public final List<StringPair> sensorReadings;

    public final String carrierName;

    public final ProfileRecord ringerState;

    public final ConfigBundle orientationState;

    public final String serialNumber;

    /**
     * Three-state flag: TRUE, FALSE or null, and equals tells all three apart.
     */
    public final Boolean isDebuggable;

    public final ListMapPair hookState;

    public final AppSettings overlayState;

    public final EventRecord dnsState;

    public final FeatureFlags2 ipState;

    /**
     * Set independently of rootState; the constructor puts no rule between the two, so either can
     * be set without the other.
     */
    public final Boolean isRooted;

    public final TaggedValue3 connectivityState;

    public final BooleanPair3 wifiState;

    public final List<NetworkSettings> runningProcesses;

    public final NameCount accessibilityState;

    /**
     * Of type FeatureFlags, not Boolean, and compared with FeatureFlags.equals.
     */
    public final FeatureFlags vpnActive;

    /**
     * Another three-state Boolean: null here is not treated as FALSE by equals or hashCode.
     */
    public final Boolean adbEnabled;

    /**
     * A plain String; it takes part in equality and hashing like any other field.
     */
    public final String androidId;

    /**
     * Last in the field order; hashCode adds it as the final step.
     */
    public final Boolean isEmulator;

    /**
     * Builds an empty record by passing a dummy 0 to the int constructor.
     */
    public CollectedData() {
        this(0);
    }

    /**
     * Field-by-field value equality using Kotlin's null-safe Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals on this record's value. It returns false at the
     * first field that differs, in declared order.
     */
    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal without walking the 69 fields.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing.
        if (!(obj instanceof CollectedData)) {
            return false;
        }

        CollectedData other = (CollectedData) obj;
        // From here each check compares one field pair. List fields use List.equals, and fields of
        // this package's own types use whatever equals those types define.
        if (!Intrinsics.areEqual(this.identifier, other.identifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.locationState, other.locationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryState, other.batteryState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkState, other.networkState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorState, other.sensorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appPackageName, other.appPackageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, other.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenState, other.screenState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.memoryState, other.memoryState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestampText, other.timestampText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wifiScanResults, other.wifiScanResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, other.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.telephonyState, other.telephonyState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bluetoothState, other.bluetoothState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cpuState, other.cpuState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.storageState, other.storageState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accountState, other.accountState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkVersionInfo, other.sdkVersionInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioState, other.audioState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaState, other.mediaState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyboardState, other.keyboardState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayMetrics, other.displayMetrics)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.powerState, other.powerState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.usageState, other.usageState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clipboardState, other.clipboardState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vpnState, other.vpnState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.installedApps, other.installedApps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rootState, other.rootState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryLevel, other.batteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenWidth, other.screenWidth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.screenHeight, other.screenHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appStartTimes, other.appStartTimes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uptimeMillis, other.uptimeMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.proxyState, other.proxyState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardwareState, other.hardwareState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.permissionGrants, other.permissionGrants)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emulatorState, other.emulatorState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.simState, other.simState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gpsState, other.gpsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adbState, other.adbState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugState, other.debugState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mockLocationState, other.mockLocationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileSystemState, other.fileSystemState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildFingerprint, other.buildFingerprint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildModel, other.buildModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorListState, other.sensorListState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timezoneState, other.timezoneState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.localeState, other.localeState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sensorReadings, other.sensorReadings)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carrierName, other.carrierName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ringerState, other.ringerState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orientationState, other.orientationState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serialNumber, other.serialNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isDebuggable, other.isDebuggable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hookState, other.hookState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overlayState, other.overlayState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dnsState, other.dnsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ipState, other.ipState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRooted, other.isRooted)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.connectivityState, other.connectivityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wifiState, other.wifiState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runningProcesses, other.runningProcesses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessibilityState, other.accessibilityState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vpnActive, other.vpnActive)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adbEnabled, other.adbEnabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.androidId, other.androidId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isEmulator, other.isEmulator)) {
            return false;
        }
        // Reached only when all 69 pairs matched.
        return true;
    }

    /**
     * Standard 31-multiplier fold over the same 69 fields in the same order as equals, so records
     * that are equal also hash alike. A null field adds 0, and int overflow wraps silently.
     */
    @Override
    public final int hashCode() {
        // Seeds with identifier's hash, or 0 when it is null; a record with every field null
        // therefore hashes to 0.
        int result = this.identifier == null ? 0 : this.identifier.hashCode();
        // Example: with only identifier set to "a", the seed is 97, and this line gives 97 * 31 +
        // 0 = 3007 while category is null.
        result = result * 31 + (this.category == null ? 0 : this.category.hashCode());
        result = result * 31 + (this.label == null ? 0 : this.label.hashCode());
        result = result * 31 + (this.locationState == null ? 0 : this.locationState.hashCode());
        result = result * 31 + (this.batteryState == null ? 0 : this.batteryState.hashCode());
        result = result * 31 + (this.networkState == null ? 0 : this.networkState.hashCode());
        result = result * 31 + (this.sensorState == null ? 0 : this.sensorState.hashCode());
        result = result * 31 + (this.appPackageName == null ? 0 : this.appPackageName.hashCode());
        result = result * 31 + (this.displayName == null ? 0 : this.displayName.hashCode());
        result = result * 31 + (this.screenState == null ? 0 : this.screenState.hashCode());
        result = result * 31 + (this.memoryState == null ? 0 : this.memoryState.hashCode());
        result = result * 31 + (this.timestampText == null ? 0 : this.timestampText.hashCode());
        result = result * 31 + (this.wifiScanResults == null ? 0 : this.wifiScanResults.hashCode());
        result = result * 31 + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        result = result * 31 + (this.telephonyState == null ? 0 : this.telephonyState.hashCode());
        result = result * 31 + (this.bluetoothState == null ? 0 : this.bluetoothState.hashCode());
        result = result * 31 + (this.cpuState == null ? 0 : this.cpuState.hashCode());
        result = result * 31 + (this.storageState == null ? 0 : this.storageState.hashCode());
        result = result * 31 + (this.accountState == null ? 0 : this.accountState.hashCode());
        result = result * 31 + (this.sdkVersionInfo == null ? 0 : this.sdkVersionInfo.hashCode());
        result = result * 31 + (this.audioState == null ? 0 : this.audioState.hashCode());
        result = result * 31 + (this.mediaState == null ? 0 : this.mediaState.hashCode());
        result = result * 31 + (this.keyboardState == null ? 0 : this.keyboardState.hashCode());
        result = result * 31 + (this.displayMetrics == null ? 0 : this.displayMetrics.hashCode());
        result = result * 31 + (this.powerState == null ? 0 : this.powerState.hashCode());
        result = result * 31 + (this.usageState == null ? 0 : this.usageState.hashCode());
        result = result * 31 + (this.clipboardState == null ? 0 : this.clipboardState.hashCode());
        result = result * 31 + (this.vpnState == null ? 0 : this.vpnState.hashCode());
        result = result * 31 + (this.installedApps == null ? 0 : this.installedApps.hashCode());
        result = result * 31 + (this.rootState == null ? 0 : this.rootState.hashCode());
        result = result * 31 + (this.batteryLevel == null ? 0 : this.batteryLevel.hashCode());
        result = result * 31 + (this.screenWidth == null ? 0 : this.screenWidth.hashCode());
        result = result * 31 + (this.screenHeight == null ? 0 : this.screenHeight.hashCode());
        result = result * 31 + (this.appStartTimes == null ? 0 : this.appStartTimes.hashCode());
        result = result * 31 + (this.uptimeMillis == null ? 0 : this.uptimeMillis.hashCode());
        result = result * 31 + (this.proxyState == null ? 0 : this.proxyState.hashCode());
        result = result * 31 + (this.hardwareState == null ? 0 : this.hardwareState.hashCode());
        result = result * 31 + (this.permissionGrants == null ? 0 : this.permissionGrants.hashCode());
        result = result * 31 + (this.emulatorState == null ? 0 : this.emulatorState.hashCode());
        result = result * 31 + (this.simState == null ? 0 : this.simState.hashCode());
        result = result * 31 + (this.gpsState == null ? 0 : this.gpsState.hashCode());
        result = result * 31 + (this.adbState == null ? 0 : this.adbState.hashCode());
        result = result * 31 + (this.debugState == null ? 0 : this.debugState.hashCode());
        result = result * 31 + (this.mockLocationState == null ? 0 : this.mockLocationState.hashCode());
        result = result * 31 + (this.fileSystemState == null ? 0 : this.fileSystemState.hashCode());
        result = result * 31 + (this.buildFingerprint == null ? 0 : this.buildFingerprint.hashCode());
        result = result * 31 + (this.buildModel == null ? 0 : this.buildModel.hashCode());
        result = result * 31 + (this.sensorListState == null ? 0 : this.sensorListState.hashCode());
        result = result * 31 + (this.timezoneState == null ? 0 : this.timezoneState.hashCode());
        result = result * 31 + (this.localeState == null ? 0 : this.localeState.hashCode());
        result = result * 31 + (this.sensorReadings == null ? 0 : this.sensorReadings.hashCode());
        result = result * 31 + (this.carrierName == null ? 0 : this.carrierName.hashCode());
        result = result * 31 + (this.ringerState == null ? 0 : this.ringerState.hashCode());
        result = result * 31 + (this.orientationState == null ? 0 : this.orientationState.hashCode());
        result = result * 31 + (this.serialNumber == null ? 0 : this.serialNumber.hashCode());
        result = result * 31 + (this.isDebuggable == null ? 0 : this.isDebuggable.hashCode());
        result = result * 31 + (this.hookState == null ? 0 : this.hookState.hashCode());
        result = result * 31 + (this.overlayState == null ? 0 : this.overlayState.hashCode());
        result = result * 31 + (this.dnsState == null ? 0 : this.dnsState.hashCode());
        result = result * 31 + (this.ipState == null ? 0 : this.ipState.hashCode());
        result = result * 31 + (this.isRooted == null ? 0 : this.isRooted.hashCode());
        result = result * 31 + (this.connectivityState == null ? 0 : this.connectivityState.hashCode());
        result = result * 31 + (this.wifiState == null ? 0 : this.wifiState.hashCode());
        result = result * 31 + (this.runningProcesses == null ? 0 : this.runningProcesses.hashCode());
        result = result * 31 + (this.accessibilityState == null ? 0 : this.accessibilityState.hashCode());
        result = result * 31 + (this.vpnActive == null ? 0 : this.vpnActive.hashCode());
        result = result * 31 + (this.adbEnabled == null ? 0 : this.adbEnabled.hashCode());
        result = result * 31 + (this.androidId == null ? 0 : this.androidId.hashCode());
        // Final step: isEmulator is added with no further multiply. Example: a record whose only
        // non-null field is isEmulator = Boolean.TRUE hashes to 0 * 31 + 1231 = 1231.
        return result * 31 + (this.isEmulator != null ? this.isEmulator.hashCode() : 0);
    }

    /**
     * Does not list the fields: super.toString() gives Object's ClassName@hexHash form. Because
     * hashCode is overridden, the hex part is this record's field hash, so equal records print the
     * same text.
     */
    @Override
    public final String toString() {
        return super.toString();
    }

    /**
     * Full constructor: stores each of the 69 arguments in the field at the same position, with no
     * null checks and no copying. Lists are kept by reference, so later changes to a passed list
     * show up in this record, its equals result and its hash.
     */
    public CollectedData(String str, String str2, String str3, NamedList namedList, CacheEntryKey cacheEntryKey, BatteryState batteryState, IntLongPair intLongPair, String str4, String str5, DeviceSnapshot2 deviceSnapshot2, ProfileFields profileFields, String str6, List<DeviceStatus> list, String str7, ResultPair resultPair, ValueTriple triple, ResultPair2 resultPair2, ProfileData profileData, BoolPair boolPair, Credentials credentials, Sample sample, StringPair3 stringPair3, SettingsSnapshot settingsSnapshot, ListPair listPair, GooglePlayServicesInfo googlePlayServicesInfo, LocationPair locationPair, BooleanPair2 booleanPair2, BooleanPair booleanPair, List<StringTriple> list2, RootState log, Integer num, Integer num2, Integer num3, List<Long> list3, Long l, ListWithFlag listWithFlag, LongPair longPair, List<CellInfoRecord> list4, StringPair4 stringPair4, ReportPayload reportPayload, DeviceInfoRecord deviceInfoRecord, LongPair3 longPair3, QueryResult queryResult, ProfileKey profileKey, StringListConfig stringListConfig, String str8, String str9, LongPair2 longPair2, ListFlagHolder listFlagHolder, TaggedRecord taggedRecord, List<StringPair> list5, String str10, ProfileRecord profileRecord, ConfigBundle configBundle, String str11, Boolean bool, ListMapPair listMapPair, AppSettings appSettings, EventRecord eventRecord, FeatureFlags2 featureFlags2, Boolean bool2, TaggedValue3 taggedValue3, BooleanPair3 booleanPair3, List<NetworkSettings> list6, NameCount nameCount, FeatureFlags featureFlags, Boolean bool3, String str12, Boolean bool4) {
        this.identifier = str;
        this.category = str2;
        this.label = str3;
        this.locationState = namedList;
        this.batteryState = cacheEntryKey;
        // Match arguments to fields by position and type, not by parameter name: the parameter
        // named batteryState fills networkState.
        this.networkState = batteryState;
        this.sensorState = intLongPair;
        this.appPackageName = str4;
        this.displayName = str5;
        this.screenState = deviceSnapshot2;
        this.memoryState = profileFields;
        this.timestampText = str6;
        this.wifiScanResults = list;
        this.userAgent = str7;
        this.telephonyState = resultPair;
        this.bluetoothState = triple;
        this.cpuState = resultPair2;
        this.storageState = profileData;
        this.accountState = boolPair;
        this.sdkVersionInfo = credentials;
        this.audioState = sample;
        this.mediaState = stringPair3;
        this.keyboardState = settingsSnapshot;
        this.displayMetrics = listPair;
        this.powerState = googlePlayServicesInfo;
        this.usageState = locationPair;
        this.clipboardState = booleanPair2;
        this.vpnState = booleanPair;
        this.installedApps = list2;
        // The parameter named log fills rootState.
        this.rootState = log;
        this.batteryLevel = num;
        this.screenWidth = num2;
        this.screenHeight = num3;
        this.appStartTimes = list3;
        this.uptimeMillis = l;
        this.proxyState = listWithFlag;
        this.hardwareState = longPair;
        this.permissionGrants = list4;
        this.emulatorState = stringPair4;
        this.simState = reportPayload;
        this.gpsState = deviceInfoRecord;
        this.adbState = longPair3;
        this.debugState = queryResult;
        this.mockLocationState = profileKey;
        this.fileSystemState = stringListConfig;
        this.buildFingerprint = str8;
        this.buildModel = str9;
        this.sensorListState = longPair2;
        this.timezoneState = listFlagHolder;
        this.localeState = taggedRecord;
        this.sensorReadings = list5;
        this.carrierName = str10;
        this.ringerState = profileRecord;
        this.orientationState = configBundle;
        this.serialNumber = str11;
        this.isDebuggable = bool;
        this.hookState = listMapPair;
        this.overlayState = appSettings;
        this.dnsState = eventRecord;
        this.ipState = featureFlags2;
        this.isRooted = bool2;
        this.connectivityState = taggedValue3;
        this.wifiState = booleanPair3;
        this.runningProcesses = list6;
        this.accessibilityState = nameCount;
        this.vpnActive = featureFlags;
        this.adbEnabled = bool3;
        this.androidId = str12;
        this.isEmulator = bool4;
    }

    /**
     * The int argument is never read. Every field is set to null by passing 69 nulls to the full
     * constructor, so this call must change whenever that constructor's parameter count changes.
     */
    public CollectedData(int i) {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }
}
