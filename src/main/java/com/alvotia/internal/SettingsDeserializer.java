package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class SettingsDeserializer extends Lambda implements Function1 {
    public static final SettingsDeserializer INSTANCE = new SettingsDeserializer();

    public SettingsDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            JSONObject json = (JSONObject) o;
            String eidKey = EventJsonSerializer.keyId;
            if (json.isNull(eidKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean eid = json.getBoolean(eidKey);
            String specKey = EventJsonSerializer.keyTime;
            if (json.isNull(specKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            boolean anteriorElement = json.getBoolean(specKey);
            String platformKey = EventJsonSerializer.keyTimezone;
            if (json.isNull(platformKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int subTaskType = json.getInt(platformKey);
            String querySpecKey = EventJsonSerializer.keyLocale;
            if (json.isNull(querySpecKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int forcedValue = json.getInt(querySpecKey);
            String parserFactoryKey = EventJsonSerializer.keySdkVersion;
            if (json.isNull(parserFactoryKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int editIndex = json.getInt(parserFactoryKey);
            String documentKey = EventJsonSerializer.keyAppId;
            if (json.isNull(documentKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int rowIndex = json.getInt(documentKey);
            String modeKey = EventJsonSerializer.keyPlatform;
            if (json.isNull(modeKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            double level = json.getDouble(modeKey);
            String tableKey = EventJsonSerializer.keyModel;
            if (json.isNull(tableKey)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            int serial = json.getInt(tableKey);
            String countKey = EventJsonSerializer.keyDeviceId;
            String version;
            if (!json.isNull(countKey)) {
                version = json.getString(countKey);
            } else {
                version = null;
            }
            String appVersionKey = EventJsonSerializer.keyRetryCount;
            Integer appVersion;
            if (!json.isNull(appVersionKey)) {
                appVersion = json.getInt(appVersionKey);
            } else {
                appVersion = null;
            }
            return new BatteryState(eid, anteriorElement, subTaskType, forcedValue, editIndex, rowIndex, level, serial, version, appVersion);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
