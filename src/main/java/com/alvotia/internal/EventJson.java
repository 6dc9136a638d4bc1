package com.alvotia.internal;

import org.json.JSONObject;

public final class EventJson {
    public static final String keyIntA;
    public static final String keyIntB;
    public static final String keyLong;
    public static final String keyFlagA;
    public static final String keyFlagB;
    public static final String keyOptionalStringA;
    public static final String keyOptionalStringB;
    public static final String keyOptionalInt;
    public static final String keyOptionalFlag;

    static {
        keyIntA = PayloadCipher.decryptToString(new byte[0]);
        keyIntB = PayloadCipher.decryptToString(new byte[0]);
        keyLong = PayloadCipher.decryptToString(new byte[0]);
        keyFlagA = PayloadCipher.decryptToString(new byte[0]);
        keyFlagB = PayloadCipher.decryptToString(new byte[0]);
        keyOptionalStringA = PayloadCipher.decryptToString(new byte[0]);
        keyOptionalStringB = PayloadCipher.decryptToString(new byte[0]);
        keyOptionalInt = PayloadCipher.decryptToString(new byte[0]);
        keyOptionalFlag = PayloadCipher.decryptToString(new byte[0]);
    }

    public static final JSONObject toJson(final NetworkSettings settings) {
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(EventJson.keyIntA, settings.versionCode);
            jsonObject.put(EventJson.keyIntB, settings.retryCount);
            jsonObject.put(EventJson.keyLong, settings.timeoutMillis);
            jsonObject.put(EventJson.keyFlagA, settings.active);
            jsonObject.put(EventJson.keyFlagB, settings.secure);
            final String host = settings.host;
            if (host != null) {
                jsonObject.put(EventJson.keyOptionalStringA, host);
            }
            final String token = settings.token;
            if (token != null) {
                jsonObject.put(EventJson.keyOptionalStringB, token);
            }
            final Integer port = settings.port;
            if (port != null) {
                jsonObject.put(EventJson.keyOptionalInt, port.intValue());
            }
            final Boolean verified = settings.verified;
            if (verified != null) {
                jsonObject.put(EventJson.keyOptionalFlag, verified.booleanValue());
            }
            return jsonObject;
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static final NetworkSettings fromJson(final JSONObject jsonObject) {
        try {
            final String nonNullableMissingInJsonError = "Non-nullable field missing in JSON.";
            final String key = EventJson.keyIntA;
            if (jsonObject.isNull(key)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final int versionCode = jsonObject.getInt(key);
            final String key2 = EventJson.keyIntB;
            if (jsonObject.isNull(key2)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final int retryCount = jsonObject.getInt(key2);
            final String key3 = EventJson.keyLong;
            if (jsonObject.isNull(key3)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final long timeoutMillis = jsonObject.getLong(key3);
            final String key4 = EventJson.keyFlagA;
            if (jsonObject.isNull(key4)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean active = jsonObject.getBoolean(key4);
            final String key5 = EventJson.keyFlagB;
            if (jsonObject.isNull(key5)) {
                throw new IllegalArgumentException(nonNullableMissingInJsonError);
            }
            final boolean secure = jsonObject.getBoolean(key5);
            final String key6 = EventJson.keyOptionalStringA;
            final String host;
            if (!jsonObject.isNull(key6)) {
                host = jsonObject.getString(key6);
            } else {
                host = null;
            }
            final String key7 = EventJson.keyOptionalStringB;
            final String token;
            if (!jsonObject.isNull(key7)) {
                token = jsonObject.getString(key7);
            } else {
                token = null;
            }
            final String key8 = EventJson.keyOptionalInt;
            final Integer port;
            if (!jsonObject.isNull(key8)) {
                port = Integer.valueOf(jsonObject.getInt(key8));
            } else {
                port = null;
            }
            final String key9 = EventJson.keyOptionalFlag;
            final Boolean verified;
            if (!jsonObject.isNull(key9)) {
                verified = Boolean.valueOf(jsonObject.getBoolean(key9));
            } else {
                verified = null;
            }
            return new NetworkSettings(versionCode, retryCount, timeoutMillis, active, secure, host, token, port, verified);
        } catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
