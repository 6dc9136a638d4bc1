/*
 * Converts DeviceInfoRecord to and from JSONObject using eight key names decoded once at class
 * load. toJson always writes the three numeric fields, and writes each of the five string fields
 * only when it is non-null. fromJson mirrors this: it requires the numeric keys and maps absent or
 * JSON-null string keys to null. Checked JSONException is rethrown unchanged through rethrow, so
 * callers receive it without a declared throws clause.
 */
package com.alvotia.internal;

import org.json.JSONObject;

public final class EventJsonCodec {

    public static final String KEY_1 = PayloadCipher.decryptToString(new byte[] {});

    public static final String KEY_2 = PayloadCipher.decryptToString(new byte[] {});

    public static final String KEY_3 = PayloadCipher.decryptToString(new byte[] {});

    public static final String KEY_4 = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_5 = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_6 = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_7 = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_8 = PayloadCipher.decryptToString(new byte[]{});

    public static JSONObject toJson(DeviceInfoRecord record) {
        try {
            JSONObject json = new JSONObject();
            // First seen, last seen and count are always written, which lets fromJson require
            // them.
            json.put(KEY_1, record.firstSeen);
            json.put(KEY_2, record.lastSeen);
            json.put(KEY_3, record.count);
            String model = record.model;
            // A null optional field is left out instead of being stored as JSON null; fromJson
            // reads an absent key back as null.
            if (model != null) json.put(KEY_4, model);
            String brand = record.brand;
            if (brand != null) json.put(KEY_5, brand);
            String manufacturer = record.manufacturer;
            if (manufacturer != null) json.put(KEY_6, manufacturer);
            String osVersion = record.osVersion;
            if (osVersion != null) json.put(KEY_7, osVersion);
            String locale = record.locale;
            if (locale != null) json.put(KEY_8, locale);
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static DeviceInfoRecord fromJson(JSONObject json) {
        try {
            // isNull is true both for a missing key and for JSONObject.NULL, so either case throws
            // just below, and the 0L placeholder is never returned.
            long firstSeen = json.isNull(KEY_1)
                    ? 0L : json.getLong(KEY_1);
            if (json.isNull(KEY_1))
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");

            long lastSeen = json.isNull(KEY_2)
                    ? 0L : json.getLong(KEY_2);
            if (json.isNull(KEY_2))
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");

            long count = json.isNull(KEY_3)
                    ? 0L : json.getLong(KEY_3);
            if (json.isNull(KEY_3))
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");

            String model = json.isNull(KEY_4)
                    ? null : json.getString(KEY_4);

            String brand = json.isNull(KEY_5)
                    ? null : json.getString(KEY_5);

            String manufacturer = json.isNull(KEY_6)
                    ? null : json.getString(KEY_6);

            String osVersion = json.isNull(KEY_7)
                    ? null : json.getString(KEY_7);

            String locale = json.isNull(KEY_8)
                    ? null : json.getString(KEY_8);

            // Arguments are positional, so swapping two of the String fields would still compile
            // but would mislabel the values.
            return new DeviceInfoRecord(firstSeen, lastSeen, count, model, brand, manufacturer, osVersion, locale);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it, by casting to an erased type
     * parameter. The RuntimeException return type lets callers write "throw rethrow(e)", but the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
