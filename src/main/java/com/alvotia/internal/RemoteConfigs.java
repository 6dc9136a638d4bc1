/*
 * Resolves the CacheConfig for a named data item. An entry for that name in the remote JSON
 * configuration wins; otherwise the built-in default from a fixed table is used. The remote
 * section is fetched from the JsonConfig source and parsed again on every loadConfig call, so
 * nothing is cached between calls. A remote entry must supply its timestamp, enabled and verified
 * fields, but its tag list is optional. A name found in neither place yields null.
 */
package com.alvotia.internal;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;


public final class RemoteConfigs {

    /**
     * Built once, at class initialisation. Most names get createDefault and the rest get
     * createEmpty, except the OS-version name. That name gets seven days, 7 × 86,400,000 =
     * 604,800,000 ms, with enabled false, verified true and no tags.
     */
    public static final Map<String, CacheConfig> defaults;

    static {
        // Each key string is resolved here while the class initialises. If two registry entries
        // gave the same string, mapOf would keep the later pair in this array.
        Pair[] pairs = new Pair[]{
            TuplesKt.to((String) StringRegistry.packageNameKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.appNameKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.installIdKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.valueDataKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.spanDataKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.networkInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.timeInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.settingsDataKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.localeTagKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.osVersionKey.getValue(), new CacheConfig(TimeUnit.DAYS.toMillis(7L), false, true, null)),
            TuplesKt.to((String) StringRegistry.entryListKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.geoInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.deviceIdentifierKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.uuidKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.metaInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.debugFlagKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.fingerprintKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to(StringRegistry.connectivityKey(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.rotationInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.systemInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.storageInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.osInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.objectValueKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.modelInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.gpsInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.wirelessInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.clockInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.locationDataKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to(StringRegistry.fingerprintKeyAlt(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.countValueKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.retryCountKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.timestampListKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.timestampKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.batteryInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.rootInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.sensorInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.telemetryKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.userCodeKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.overlayInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.kernelInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.permissionInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.hashValueKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.gatewayUrlKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.timingInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.orientationInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.logEntryKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to(StringRegistry.cacheKey(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.identityInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.userAgentKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.qualityInfoKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.sdkInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.deviceExtraKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.enabledFlagKey.getValue(), CacheConfig.Factory.createDefault()),
            TuplesKt.to((String) StringRegistry.zoneInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.interfaceInfoKey.getValue(), CacheConfig.Factory.createEmpty()),
            TuplesKt.to((String) StringRegistry.screenInfoKey.getValue(), CacheConfig.Factory.createEmpty())
        };
        defaults = MapsKt.mapOf(pairs);
    }

    /**
     * The source's json reference is read again on each loadConfig call.
     */
    public final JsonConfig source;

    /**
     * The top-level key whose object maps config names to config objects.
     */
    public static final String configsKey = (String) StringRegistry.configsKey.getValue();

    public RemoteConfigs(JsonConfig source) {
        super();
        this.source = source;
    }

    public final CacheConfig loadConfig(String name) {
        try {
            // Starts empty, so a configs section that is missing or not an object falls through to
            // the defaults.
            Map results = MapsKt.emptyMap();
            JSONObject configs = this.source.json.get().optJSONObject(configsKey);
            if (configs != null) {
                HashMap parsed = new HashMap<>();
                results = parsed;
                Iterator<String> keys = configs.keys();
                // Every entry of the section is parsed, even though only one name is looked up.
                // Entries whose value is not a JSON object are skipped, so such a name also falls
                // back to its default.
                while (keys.hasNext()) {
                    String configName = keys.next();
                    if (configName != null) {
                        JSONObject config = configs.optJSONObject(configName);
                        if (config != null) {
                            parsed.put(configName, config);
                        }
                    }
                }
            }

            // For example, with configs {"a": {...}, "b": 5}, a lookup of "b" finds nothing here
            // because 5 was skipped, so it returns defaults.get("b").
            JSONObject result = (JSONObject) results.get(name);

            CacheConfig resultValue;
            if (result != null) {
                String timestampKey = PayloadKeysAlt.KEY_FIRST;
                // A present entry with a missing or JSON-null required field throws
                // IllegalArgumentException. It does not fall back to the default.
                if (result.isNull(timestampKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                long timestampMillis = result.getLong(timestampKey);
                String enabledKey = PayloadKeysAlt.KEY_SECOND;
                if (result.isNull(enabledKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                // getBoolean also takes the strings "true" and "false" in any case; any other
                // value throws JSONException.
                boolean enabled = result.getBoolean(enabledKey);
                String verifiedKey = PayloadKeysAlt.KEY_THIRD;
                if (result.isNull(verifiedKey)) {
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                boolean verified = result.getBoolean(verifiedKey);
                String tagsKey = PayloadKeysAlt.KEY_FOURTH;
                ArrayList<String> tags;
                // An absent or JSON-null tag list stays null, while an empty array gives an empty
                // list.
                if (!result.isNull(tagsKey)) {
                    tags = new ArrayList<>();
                    JSONArray tagArray = result.getJSONArray(tagsKey);
                    int length = tagArray.length();
                    // the helper stores the entry at i and returns the following index
                    for (int i = 0; i < length; i++) {
                        // Tags keep the order of the JSON array.
                        tags.add(tagArray.getString(i));
                    }
                } else {
                    tags = null;
                }
                // The arguments are in the same order used for the OS-version default: timestamp
                // in milliseconds, enabled, verified, tags.
                resultValue = new CacheConfig(timestampMillis, enabled, verified, tags);
            }
            else resultValue = defaults.get(name);

            // Null when the name is neither in the remote section nor in the defaults table.
            return resultValue;
        } catch (Throwable throwable) {
            // A JSONException from a wrongly typed field passes through unchanged, as every other
            // Throwable does.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast hides checked exceptions from the compiler. The declared RuntimeException
     * is never returned; it only allows the throw expression at the call sites.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
