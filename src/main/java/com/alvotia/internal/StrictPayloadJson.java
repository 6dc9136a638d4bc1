package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class StrictPayloadJson {
    public static final String KEY_FIRST_LONG = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_INT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_THIRD_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_BOOLEAN = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_BOOLEAN = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FOURTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIFTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SIXTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SEVENTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_EIGHTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_NINTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TENTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ELEVENTH_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LONG_TIMESTAMP = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LAST_TEXT = PayloadCipher.decryptToString(new byte[]{});

    public static final JSONObject toJson(SessionData sessionData) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_FIRST_LONG, sessionData.timestamp);
            json.put(KEY_FIRST_TEXT, sessionData.deviceId);
            json.put(KEY_FIRST_INT, sessionData.sdkVersion);
            json.put(KEY_SECOND_TEXT, sessionData.platform);
            json.put(KEY_THIRD_TEXT, sessionData.model);
            json.put(KEY_FIRST_BOOLEAN, sessionData.rooted);
            json.put(KEY_SECOND_BOOLEAN, sessionData.emulator);
            String osVersion = sessionData.osVersion;
            if (osVersion != null) json.put(KEY_FOURTH_TEXT, osVersion);
            String appId = sessionData.appId;
            if (appId != null) json.put(KEY_FIFTH_TEXT, appId);
            String installerPackage = sessionData.installerPackage;
            if (installerPackage != null) json.put(KEY_SIXTH_TEXT, installerPackage);
            String carrier = sessionData.carrier;
            if (carrier != null) json.put(KEY_SEVENTH_TEXT, carrier);
            String networkType = sessionData.networkType;
            if (networkType != null) json.put(KEY_EIGHTH_TEXT, networkType);
            String locale = sessionData.locale;
            if (locale != null) json.put(KEY_NINTH_TEXT, locale);
            String fingerprint = sessionData.fingerprint;
            if (fingerprint != null) json.put(KEY_TENTH_TEXT, fingerprint);
            String label = sessionData.label;
            if (label != null) json.put(KEY_ELEVENTH_TEXT, label);
            Long memoryBytes = sessionData.memoryBytes;
            if (memoryBytes != null) json.put(KEY_LONG_TIMESTAMP, memoryBytes.longValue());
            String extra = sessionData.extra;
            if (extra != null) json.put(KEY_LAST_TEXT, extra);
            return json;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final SessionData fromJson(JSONObject json) throws JSONException {
        if (!json.isNull(KEY_FIRST_LONG)) {
            long timestamp = json.getLong(KEY_FIRST_LONG);
            if (!json.isNull(KEY_FIRST_TEXT)) {
                String deviceId = json.getString(KEY_FIRST_TEXT);
                if (!json.isNull(KEY_FIRST_INT)) {
                    int sdkVersion = json.getInt(KEY_FIRST_INT);
                    if (!json.isNull(KEY_SECOND_TEXT)) {
                        String platform = json.getString(KEY_SECOND_TEXT);
                        if (!json.isNull(KEY_THIRD_TEXT)) {
                            String model = json.getString(KEY_THIRD_TEXT);
                            if (!json.isNull(KEY_FIRST_BOOLEAN)) {
                                boolean rooted = json.getBoolean(KEY_FIRST_BOOLEAN);
                                if (!json.isNull(KEY_SECOND_BOOLEAN)) {
                                    return new SessionData(timestamp, deviceId, sdkVersion, platform, model, rooted, json.getBoolean(KEY_SECOND_BOOLEAN), json.isNull(KEY_FOURTH_TEXT) ? null : json.getString(KEY_FOURTH_TEXT), json.isNull(KEY_FIFTH_TEXT) ? null : json.getString(KEY_FIFTH_TEXT), json.isNull(KEY_SIXTH_TEXT) ? null : json.getString(KEY_SIXTH_TEXT), json.isNull(KEY_SEVENTH_TEXT) ? null : json.getString(KEY_SEVENTH_TEXT), json.isNull(KEY_EIGHTH_TEXT) ? null : json.getString(KEY_EIGHTH_TEXT), json.isNull(KEY_NINTH_TEXT) ? null : json.getString(KEY_NINTH_TEXT), json.isNull(KEY_TENTH_TEXT) ? null : json.getString(KEY_TENTH_TEXT), json.isNull(KEY_ELEVENTH_TEXT) ? null : json.getString(KEY_ELEVENTH_TEXT), json.isNull(KEY_LONG_TIMESTAMP) ? null : Long.valueOf(json.getLong(KEY_LONG_TIMESTAMP)), json.isNull(KEY_LAST_TEXT) ? null : json.getString(KEY_LAST_TEXT));
                                }
                                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                            }
                            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                        }
                        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                    }
                    throw new IllegalArgumentException("Non-nullable field missing in JSON.");
                }
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }
        throw new IllegalArgumentException("Non-nullable field missing in JSON.");
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
