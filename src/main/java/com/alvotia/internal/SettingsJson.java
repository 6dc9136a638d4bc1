package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJson {

    public static final String keyDuration = StringRegistry.decode(new byte[]{});
    public static final String keyEnabled = StringRegistry.decode(new byte[]{});
    public static final String keyOffset = StringRegistry.decode(new byte[]{});
    public static final String keyTimestamp = StringRegistry.decode(new byte[]{});
    public static final String keyCount = StringRegistry.decode(new byte[]{});
    public static final String keyValue = StringRegistry.decode(new byte[]{});
    public static final String keyFlag = StringRegistry.decode(new byte[]{});

    public static JSONObject toJson(SettingsSnapshot settings) {
        try {
            JSONObject json = new JSONObject();
            json.put(keyValue, settings.enabled);
            if (settings.optionalFlag != null) {
                json.put(keyFlag, settings.optionalFlag.booleanValue());
            }
            if (settings.firstTimestamp != null) {
                json.put(keyCount, settings.firstTimestamp.longValue());
            }
            if (settings.secondTimestamp != null) {
                json.put(keyTimestamp, settings.secondTimestamp.longValue());
            }
            if (settings.extraFlag != null) {
                json.put(keyEnabled, settings.extraFlag.booleanValue());
            }
            if (settings.firstCount != null) {
                json.put(keyDuration, settings.firstCount.longValue());
            }
            if (settings.secondCount != null) {
                json.put(keyOffset, settings.secondCount.longValue());
            }
            return json;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
