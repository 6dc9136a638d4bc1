package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The SDK's named strings (keys, table, column and parameter names, the server's paths). They are
 * kept encrypted and this build has no decoder for them, so reading any of them fails with
 * AesDecryptor.HiddenStringException; the job that needs it stops there.
 */
public final class StringRegistry {
    static final Function0<String> HIDDEN = () -> {
        throw new AesDecryptor.HiddenStringException();
    };

    private StringRegistry() {
    }

    public static final Lazy CACHE_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_COUNT_FIELD = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_COUNT_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_STORE_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_TIMESTAMP_FIELD = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_TIMESTAMP_KEY_V1 = LazyKt.lazy(HIDDEN);
    public static final Lazy CLOCK_TIMESTAMP_KEY_V2 = LazyKt.lazy(HIDDEN);
    public static final Lazy DEFAULT_ERROR_TAG = LazyKt.lazy(HIDDEN);
    public static final Lazy EVENT_NAME = LazyKt.lazy(HIDDEN);
    public static final Lazy FINGERPRINT_COLLECTOR_NAME = LazyKt.lazy(HIDDEN);
    public static final Lazy ITEMS_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy MARKER_DIR_V1 = LazyKt.lazy(HIDDEN);
    public static final Lazy MARKER_DIR_V2 = LazyKt.lazy(HIDDEN);
    public static final Lazy MARKER_DIR_V3 = LazyKt.lazy(HIDDEN);
    public static final Lazy MARKER_FILE_NAME = LazyKt.lazy(HIDDEN);
    public static final Lazy NAME_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy PREFIX = LazyKt.lazy(HIDDEN);
    public static final Lazy PREFS_NAME_V1 = LazyKt.lazy(HIDDEN);
    public static final Lazy PREFS_NAME_V2 = LazyKt.lazy(HIDDEN);
    public static final Lazy PREFS_NAME_V3 = LazyKt.lazy(HIDDEN);
    public static final Lazy PRIMARY_SUFFIX = LazyKt.lazy(HIDDEN);
    public static final Lazy RESULT_TAG = LazyKt.lazy(HIDDEN);
    public static final Lazy SECONDARY_SUFFIX = LazyKt.lazy(HIDDEN);
    public static final Lazy STATE_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy TIMEOUT_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy TIMESTAMP_KEY = LazyKt.lazy(HIDDEN);
    public static final Lazy TOKEN_SUBJECT = LazyKt.lazy(HIDDEN);
    public static final Lazy advertisingIdName = LazyKt.lazy(HIDDEN);
    public static final Lazy analyzerPrefix = LazyKt.lazy(HIDDEN);
    public static final Lazy apiConstantsKeyA = LazyKt.lazy(HIDDEN);
    public static final Lazy apiConstantsKeyB = LazyKt.lazy(HIDDEN);
    public static final Lazy apiKey = LazyKt.lazy(HIDDEN);
    public static final Lazy appKey = LazyKt.lazy(HIDDEN);
    public static String appListName() {
        return HIDDEN.invoke();
    }

    public static final Lazy appNameKey = LazyKt.lazy(HIDDEN);
    public static final Lazy appPolicyEntry = LazyKt.lazy(HIDDEN);
    public static final Lazy appSetIdName = LazyKt.lazy(HIDDEN);
    public static final Lazy batteryInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy binPatternHolder = LazyKt.lazy(HIDDEN);
    public static final Lazy bootCountName = LazyKt.lazy(HIDDEN);
    public static final Lazy bootstrapVersionKey = LazyKt.lazy(HIDDEN);
    public static final Lazy brandKey = LazyKt.lazy(HIDDEN);
    public static final Lazy bulkUploadKey = LazyKt.lazy(HIDDEN);
    public static final Lazy cacheKey = LazyKt.lazy(HIDDEN);
    public static String cacheKey() {
        return (String) cacheKey.getValue();
    }

    public static final Lazy cacheKeyLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy certsEnabledKey = LazyKt.lazy(HIDDEN);
    public static String charsetName() {
        return HIDDEN.invoke();
    }

    public static final Lazy checksumKeySource = LazyKt.lazy(HIDDEN);
    public static final Lazy clockInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy configKey = LazyKt.lazy(HIDDEN);
    public static final Lazy configKeyLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy configLoaderKey = LazyKt.lazy(HIDDEN);
    public static final Lazy configsKey = LazyKt.lazy(HIDDEN);
    public static String connectivityKey() {
        return HIDDEN.invoke();
    }

    public static String countParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy countValueKey = LazyKt.lazy(HIDDEN);
    public static final Lazy counterName = LazyKt.lazy(HIDDEN);
    public static final Lazy dailyKey = LazyKt.lazy(HIDDEN);
    public static final Lazy debugFlagKey = LazyKt.lazy(HIDDEN);
    public static String decode(byte[] encrypted) {
        return HIDDEN.invoke();
    }

    public static final Lazy defaultDebuggerTag = LazyKt.lazy(HIDDEN);
    public static final Lazy defaultProviderName = LazyKt.lazy(HIDDEN);
    public static final Lazy deviceExtraKey = LazyKt.lazy(HIDDEN);
    public static final Lazy deviceIdentifierKey = LazyKt.lazy(HIDDEN);
    public static final Lazy deviceName = LazyKt.lazy(HIDDEN);
    public static final Lazy displayInfoName = LazyKt.lazy(HIDDEN);
    public static final Lazy ecCurveName = LazyKt.lazy(HIDDEN);
    public static final Lazy eighthListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy enabledFlagKey = LazyKt.lazy(HIDDEN);
    public static String encryptionHeader() {
        return HIDDEN.invoke();
    }

    public static final Lazy encryptionHeaderValueLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy entryListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy environmentScannerName = LazyKt.lazy(HIDDEN);
    public static final Lazy eventIdColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventIdKey = LazyKt.lazy(HIDDEN);
    public static final Lazy eventIntColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventNameKey = LazyKt.lazy(HIDDEN);
    public static final Lazy eventTableName = LazyKt.lazy(HIDDEN);
    public static final Lazy eventValueColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventTimestampColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventNameColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventTextColumn = LazyKt.lazy(HIDDEN);
    public static final Lazy eventTimestampKey = LazyKt.lazy(HIDDEN);
    public static final Lazy eventTypeKey = LazyKt.lazy(HIDDEN);
    public static final Lazy expectedInstaller = LazyKt.lazy(HIDDEN);
    public static final Lazy fallbackKeyName = LazyKt.lazy(HIDDEN);
    public static final Lazy fallbackTimestampKeyName = LazyKt.lazy(HIDDEN);
    public static String fetchSubject() {
        return HIDDEN.invoke();
    }

    public static final Lazy fifthListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy filesDirKey = LazyKt.lazy(HIDDEN);
    public static final Lazy fingerprintKey = LazyKt.lazy(HIDDEN);
    public static String fingerprintKeyAlt() {
        return HIDDEN.invoke();
    }

    public static final Lazy firstListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy firstSchemaKeyTail = LazyKt.lazy(HIDDEN);
    public static final Lazy firstSchemaValue = LazyKt.lazy(HIDDEN);
    public static final Lazy flagKey = LazyKt.lazy(HIDDEN);
    public static final Lazy flagsName = LazyKt.lazy(HIDDEN);
    public static String formatVersionParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy fourthListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy fourthSchemaKeyTail = LazyKt.lazy(HIDDEN);
    public static final Lazy fourthSchemaValue = LazyKt.lazy(HIDDEN);
    public static final Lazy gatewayUrlKey = LazyKt.lazy(HIDDEN);
    public static final Lazy geoInfoKey = LazyKt.lazy(HIDDEN);
    public static String getAppDirName() {
        return HIDDEN.invoke();
    }

    public static String getDataSubdirName() {
        return HIDDEN.invoke();
    }

    public static String getId() {
        return HIDDEN.invoke();
    }

    public static String getKey() {
        return HIDDEN.invoke();
    }

    public static String getString() {
        return HIDDEN.invoke();
    }

    public static final Lazy gpsInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy hardwareKey = LazyKt.lazy(HIDDEN);
    public static final Lazy hashValueKey = LazyKt.lazy(HIDDEN);
    public static final Lazy hourlyKey = LazyKt.lazy(HIDDEN);
    public static final Lazy idNumberPattern = LazyKt.lazy(HIDDEN);
    public static final Lazy identityInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy installIdKey = LazyKt.lazy(HIDDEN);
    public static final Lazy installIdName = LazyKt.lazy(HIDDEN);
    public static final Lazy interfaceInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy kernelInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy keyName = LazyKt.lazy(HIDDEN);
    public static final Lazy keyOne = LazyKt.lazy(HIDDEN);
    public static final Lazy keyOneSource = LazyKt.lazy(HIDDEN);
    public static final Lazy keyStoreProvider = LazyKt.lazy(HIDDEN);
    public static final Lazy keyThree = LazyKt.lazy(HIDDEN);
    public static final Lazy keyThreeSource = LazyKt.lazy(HIDDEN);
    public static final Lazy keyTwo = LazyKt.lazy(HIDDEN);
    public static final Lazy keyTwoSource = LazyKt.lazy(HIDDEN);
    public static String kindParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy knownInstallerName = LazyKt.lazy(HIDDEN);
    public static String labelParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy lazyString = LazyKt.lazy(HIDDEN);
    public static String listNameKey() {
        return HIDDEN.invoke();
    }

    public static final Lazy listSchemaName = LazyKt.lazy(HIDDEN);
    public static final Lazy localeTagKey = LazyKt.lazy(HIDDEN);
    public static final Lazy locationDataKey = LazyKt.lazy(HIDDEN);
    public static final Lazy locationIntervalKey = LazyKt.lazy(HIDDEN);
    public static final Lazy locationMinDistanceKey = LazyKt.lazy(HIDDEN);
    public static final Lazy logEntryKey = LazyKt.lazy(HIDDEN);
    public static final Lazy manufacturerKey = LazyKt.lazy(HIDDEN);
    public static final Lazy memoryInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy metaInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy modelInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy modelKey = LazyKt.lazy(HIDDEN);
    public static final Lazy monthPatternHolder = LazyKt.lazy(HIDDEN);
    public static final Lazy nameKey = LazyKt.lazy(HIDDEN);
    public static String nameParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy networkInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy networkStateSourceName = LazyKt.lazy(HIDDEN);
    public static final Lazy ninthListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy objectValueKey = LazyKt.lazy(HIDDEN);
    public static final Lazy orientationInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy osInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy osVersionKey = LazyKt.lazy(HIDDEN);
    public static final Lazy outputAltKey = LazyKt.lazy(HIDDEN);
    public static final Lazy outputKey = LazyKt.lazy(HIDDEN);
    public static final Lazy overlayInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry1 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry10 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry11 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry12 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry13 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry14 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry15 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry16 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry17 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry18 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry19 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry2 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry20 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry21 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry3 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry4 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry5 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry6 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry7 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry8 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageListEntry9 = LazyKt.lazy(HIDDEN);
    public static final Lazy packageNameKey = LazyKt.lazy(HIDDEN);
    public static final Lazy pathEntryFilter = LazyKt.lazy(HIDDEN);
    public static final Lazy pathVariableName = LazyKt.lazy(HIDDEN);
    public static final Lazy permissionInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy permissionStateName = LazyKt.lazy(HIDDEN);
    public static final Lazy prefKeyLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryExtraKey = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryIdKey = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryKeyFirst = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryKeyName = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryKeySecond = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryPrefName = LazyKt.lazy(HIDDEN);
    public static final Lazy primarySchemaName = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryScopeName = LazyKt.lazy(HIDDEN);
    public static final Lazy primaryTokenKey = LazyKt.lazy(HIDDEN);
    public static final Lazy processDetailFormat = LazyKt.lazy(HIDDEN);
    public static final Lazy processFormat = LazyKt.lazy(HIDDEN);
    public static final Lazy processKey = LazyKt.lazy(HIDDEN);
    public static final Lazy processLabel = LazyKt.lazy(HIDDEN);
    public static final Lazy productKey = LazyKt.lazy(HIDDEN);
    public static final Lazy propertyNameKey = LazyKt.lazy(HIDDEN);
    public static final Lazy providedValue = LazyKt.lazy(HIDDEN);
    public static final Lazy qualityInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy quaternarySchemaName = LazyKt.lazy(HIDDEN);
    public static final Lazy rdKey = LazyKt.lazy(HIDDEN);
    public static final Lazy realtimeUploadKey = LazyKt.lazy(HIDDEN);
    public static final Lazy recordKey = LazyKt.lazy(HIDDEN);
    public static final Lazy resolverName = LazyKt.lazy(HIDDEN);
    public static final Lazy retryCountKey = LazyKt.lazy(HIDDEN);
    public static String retryDelaysKey() {
        return HIDDEN.invoke();
    }

    public static final Lazy ringerStateName = LazyKt.lazy(HIDDEN);
    public static final Lazy rootInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy rootKey = LazyKt.lazy(HIDDEN);
    public static final Lazy rotationInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy screenInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy sdkInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy secondListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy secondSchemaKeyTail = LazyKt.lazy(HIDDEN);
    public static final Lazy secondSchemaValue = LazyKt.lazy(HIDDEN);
    public static final Lazy secondaryExtraKey = LazyKt.lazy(HIDDEN);
    public static final Lazy secondaryIdKey = LazyKt.lazy(HIDDEN);
    public static final Lazy secondaryPrefName = LazyKt.lazy(HIDDEN);
    public static final Lazy secondarySchemaName = LazyKt.lazy(HIDDEN);
    public static final Lazy secondaryTokenKey = LazyKt.lazy(HIDDEN);
    public static final Lazy sensorInfoKey = LazyKt.lazy(HIDDEN);
    public static String sensorListName() {
        return HIDDEN.invoke();
    }

    public static final Lazy sessionTokenLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy settingsDataKey = LazyKt.lazy(HIDDEN);
    public static final Lazy settingsKey = LazyKt.lazy(HIDDEN);
    public static final Lazy seventhListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy sharedValue = LazyKt.lazy(HIDDEN);
    public static String signatureParam() {
        return HIDDEN.invoke();
    }

    public static String signatureSchemeParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy singleListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy sixthListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy spanDataKey = LazyKt.lazy(HIDDEN);
    public static final Lazy startupTag = LazyKt.lazy(HIDDEN);
    public static final Lazy stateKeyName = LazyKt.lazy(HIDDEN);
    public static final Lazy stateScopeName = LazyKt.lazy(HIDDEN);
    public static final Lazy stateValueActive = LazyKt.lazy(HIDDEN);
    public static final Lazy stateValueInactive = LazyKt.lazy(HIDDEN);
    public static String staticParamKey() {
        return HIDDEN.invoke();
    }

    public static String staticParamValue() {
        return HIDDEN.invoke();
    }

    public static final Lazy storageInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyA = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyB = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyC = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyD = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyE = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyF = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeyG = LazyKt.lazy(HIDDEN);
    public static final Lazy storageKeySource = LazyKt.lazy(HIDDEN);
    public static final Lazy stringCollectorName = LazyKt.lazy(HIDDEN);
    public static final Lazy stringKey = LazyKt.lazy(HIDDEN);
    public static final Lazy systemInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy systemInfoTypeName = LazyKt.lazy(HIDDEN);
    public static final Lazy tagKey = LazyKt.lazy(HIDDEN);
    public static final Lazy tagLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy telemetryKey = LazyKt.lazy(HIDDEN);
    public static final Lazy telephonyTypeName = LazyKt.lazy(HIDDEN);
    public static final Lazy tertiaryPrefName = LazyKt.lazy(HIDDEN);
    public static final Lazy tertiarySchemaName = LazyKt.lazy(HIDDEN);
    public static final Lazy thirdListKey = LazyKt.lazy(HIDDEN);
    public static final Lazy thirdSchemaKeyTail = LazyKt.lazy(HIDDEN);
    public static final Lazy thirdSchemaValue = LazyKt.lazy(HIDDEN);
    public static final Lazy timeInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy timeoutKey = LazyKt.lazy(HIDDEN);
    public static final Lazy timeoutKeyLazy = LazyKt.lazy(HIDDEN);
    public static final Lazy timeoutKeyName = LazyKt.lazy(HIDDEN);
    public static final Lazy timestampFieldName = LazyKt.lazy(HIDDEN);
    public static final Lazy timestampKey = LazyKt.lazy(HIDDEN);
    public static final Lazy timestampListKey = LazyKt.lazy(HIDDEN);
    public static String timestampListKey() {
        return (String) timestampListKey.getValue();
    }

    public static String timestampParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy timestampPattern = LazyKt.lazy(HIDDEN);
    public static final Lazy timestampScopeName = LazyKt.lazy(HIDDEN);
    public static final Lazy timestampTimeZone = LazyKt.lazy(HIDDEN);
    public static final Lazy timingInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy tokenSourceName = LazyKt.lazy(HIDDEN);
    public static final Lazy userAgentKey = LazyKt.lazy(HIDDEN);
    public static final Lazy userCodeKey = LazyKt.lazy(HIDDEN);
    public static final Lazy uuidKey = LazyKt.lazy(HIDDEN);
    public static final Lazy valueDataKey = LazyKt.lazy(HIDDEN);
    public static String valueParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy versionKey = LazyKt.lazy(HIDDEN);
    public static String versionParam() {
        return HIDDEN.invoke();
    }

    public static final Lazy wirelessInfoKey = LazyKt.lazy(HIDDEN);
    public static final Lazy workerTag = LazyKt.lazy(HIDDEN);
    public static final Lazy zoneInfoKey = LazyKt.lazy(HIDDEN);
}
