/*
 * Converts between device data and JSON objects, using key names that PayloadCipher produces when
 * the class is initialized. toJson writes a DeviceSnapshot2, leaving out null fields. The
 * permissions array and the boot time are always written. fromJson reads coordinates, ten optional
 * strings and an optional locale into an Attributes value, turning absent or JSON-null keys into
 * null. Checked exceptions from toJson are rethrown without being declared.
 */
package com.alvotia.internal;

import org.json.JSONException;
import java.util.Locale;
import java.util.List;
import kotlin.text.StringsKt;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PayloadJson {
    /**
     * These key names are set in the static block below, once per class load, before any method
     * can use them.
     */
    public static final String KEY_ACTIVITIES;
    public static final String KEY_APP_VERSION;
    public static final String KEY_BOOT_TIME;
    public static final String KEY_BUILD_FINGERPRINT;
    public static final String KEY_CARRIER;
    public static final String KEY_DEVICE_ID;
    public static final String KEY_DEVICE_MODEL;
    public static final String KEY_INSTALL_ID;
    public static final String KEY_LOCALE;
    public static final String KEY_MANUFACTURER;
    public static final String KEY_NETWORK_TYPE;
    public static final String KEY_OS_VERSION;
    public static final String KEY_PACKAGE_NAME;
    public static final String KEY_PERMISSIONS;
    public static final String KEY_PLATFORM;
    public static final String KEY_PROCESS_NAME;
    public static final String KEY_REGION;
    public static final String KEY_SDK_VERSION;
    public static final String KEY_SENSORS;
    public static final String KEY_SIGNATURE;
    public static final String KEY_TIMEZONE;

    static {
        // Each key comes from its own PayloadCipher call in the order written here. KEY_LOCALE is
        // also read back by fromJson.
        KEY_DEVICE_ID = PayloadCipher.decryptToString(new byte[]{});
        KEY_DEVICE_MODEL = PayloadCipher.decryptToString(new byte[]{});
        KEY_OS_VERSION = PayloadCipher.decryptToString(new byte[]{});
        KEY_APP_VERSION = PayloadCipher.decryptToString(new byte[]{});
        KEY_INSTALL_ID = PayloadCipher.decryptToString(new byte[]{});
        KEY_PACKAGE_NAME = PayloadCipher.decryptToString(new byte[]{});
        KEY_SIGNATURE = PayloadCipher.decryptToString(new byte[]{});
        KEY_PLATFORM = PayloadCipher.decryptToString(new byte[]{});
        KEY_SDK_VERSION = PayloadCipher.decryptToString(new byte[]{});
        KEY_PROCESS_NAME = PayloadCipher.decryptToString(new byte[]{});
        KEY_BUILD_FINGERPRINT = PayloadCipher.decryptToString(new byte[]{});
        KEY_LOCALE = PayloadCipher.decryptToString(new byte[]{});
        KEY_TIMEZONE = PayloadCipher.decryptToString(new byte[]{});
        KEY_MANUFACTURER = PayloadCipher.decryptToString(new byte[]{});
        KEY_PERMISSIONS = PayloadCipher.decryptToString(new byte[]{});
        KEY_ACTIVITIES = PayloadCipher.decryptToString(new byte[]{});
        KEY_SENSORS = PayloadCipher.decryptToString(new byte[]{});
        KEY_CARRIER = PayloadCipher.decryptToString(new byte[]{});
        KEY_BOOT_TIME = PayloadCipher.decryptToString(new byte[]{});
        KEY_NETWORK_TYPE = PayloadCipher.decryptToString(new byte[]{});
        KEY_REGION = PayloadCipher.decryptToString(new byte[]{});
    }

    /**
     * Builds a new object on each call; a field is written only when the snapshot holds a value,
     * so absent data leaves the key out rather than storing JSON null.
     */
    public static JSONObject toJson(DeviceSnapshot2 snapshot) {
        try {
            JSONObject json = new JSONObject();
            if (snapshot.deviceId != null) {
                json.put(KEY_DEVICE_ID, snapshot.deviceId);
            }
            if (snapshot.deviceModel != null) {
                json.put(KEY_DEVICE_MODEL, snapshot.deviceModel);
            }
            if (snapshot.osVersion != null) {
                json.put(KEY_OS_VERSION, snapshot.osVersion);
            }
            if (snapshot.appVersion != null) {
                json.put(KEY_APP_VERSION, snapshot.appVersion);
            }
            if (snapshot.installId != null) {
                json.put(KEY_INSTALL_ID, snapshot.installId);
            }
            if (snapshot.packageName != null) {
                json.put(KEY_PACKAGE_NAME, snapshot.packageName);
            }
            if (snapshot.signature != null) {
                json.put(KEY_SIGNATURE, snapshot.signature);
            }
            if (snapshot.platform != null) {
                json.put(KEY_PLATFORM, snapshot.platform);
            }
            if (snapshot.sdkVersion != null) {
                // The boxed SDK version is unboxed and stored as a JSON int.
                json.put(KEY_SDK_VERSION, snapshot.sdkVersion.intValue());
            }
            if (snapshot.processName != null) {
                json.put(KEY_PROCESS_NAME, snapshot.processName);
            }
            if (snapshot.buildFingerprint != null) {
                json.put(KEY_BUILD_FINGERPRINT, snapshot.buildFingerprint);
            }
            if (snapshot.locale != null) {
                json.put(KEY_LOCALE, snapshot.locale);
            }
            if (snapshot.timezone != null) {
                json.put(KEY_TIMEZONE, snapshot.timezone);
            }
            if (snapshot.manufacturer != null) {
                json.put(KEY_MANUFACTURER, snapshot.manufacturer);
            }
            JSONArray array = new JSONArray();
            // The permissions list has no null check, so the snapshot must supply one. An empty
            // list still writes an empty array under KEY_PERMISSIONS.
            Iterator permissionIterator = snapshot.permissions.iterator();
            while (permissionIterator.hasNext()) {
                array.put((String) permissionIterator.next());
            }
            json.put(KEY_PERMISSIONS, array);

            JSONArray activitiesArray;
            // Activities and sensors differ from permissions: a null list omits the key, while an
            // empty list writes an empty array.
            if (snapshot.activities != null) {
                activitiesArray = new JSONArray();
                Iterator classIterator = snapshot.activities.iterator();
                while (classIterator.hasNext()) {
                    activitiesArray.put((String) classIterator.next());
                }
                json.put(KEY_ACTIVITIES, activitiesArray);
            }

            JSONArray sensorsArray;
            if (snapshot.sensors != null) {
                sensorsArray = new JSONArray();
                Iterator sensorIterator = snapshot.sensors.iterator();
                while (sensorIterator.hasNext()) {
                    sensorsArray.put((String) sensorIterator.next());
                }
                json.put(KEY_SENSORS, sensorsArray);
            }
            if (snapshot.carrier != null) {
                json.put(KEY_CARRIER, snapshot.carrier);
            }
            // Boot time is written with no null check, so the key is always present.
            json.put(KEY_BOOT_TIME, snapshot.bootTime);
            if (snapshot.networkType != null) {
                json.put(KEY_NETWORK_TYPE, snapshot.networkType);
            }
            if (snapshot.region != null) {
                json.put(KEY_REGION, snapshot.region);
            }
            return json;
        } catch (Throwable jSONException) {
            throw rethrow(jSONException);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // rethrow(e) so the compiler treats that path as finished.
        throw (T) thrown;
    }

    /**
     * These keys are used only by fromJson and are initialized after the static block, in the
     * order written.
     */
    public static final String KEY_FIRST_DOUBLE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_DOUBLE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_THIRD_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FOURTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIFTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SIXTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SEVENTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_EIGHTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_NINTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TENTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    /**
     * Each field is read independently, so any subset of keys may be missing. A present value of
     * the wrong type makes getDouble or getString throw JSONException.
     */
    public static final Attributes fromJson(JSONObject json) throws JSONException {
        Double longitude = null;
        // isNull is true both for a missing key and for an explicit JSON null, so both give a null
        // coordinate.
        Double latitude = json.isNull(KEY_FIRST_DOUBLE) ? null : Double.valueOf(json.getDouble(KEY_FIRST_DOUBLE));
        if (!json.isNull(KEY_SECOND_DOUBLE)) {
            longitude = Double.valueOf(json.getDouble(KEY_SECOND_DOUBLE));
        }
        String name = json.isNull(KEY_FIRST_STRING) ? null : json.getString(KEY_FIRST_STRING);
        String address = json.isNull(KEY_SECOND_STRING) ? null : json.getString(KEY_SECOND_STRING);
        String city = json.isNull(KEY_THIRD_STRING) ? null : json.getString(KEY_THIRD_STRING);
        String state = json.isNull(KEY_FOURTH_STRING) ? null : json.getString(KEY_FOURTH_STRING);
        String zipCode = json.isNull(KEY_FIFTH_STRING) ? null : json.getString(KEY_FIFTH_STRING);
        String country = json.isNull(KEY_SIXTH_STRING) ? null : json.getString(KEY_SIXTH_STRING);
        String street = json.isNull(KEY_SEVENTH_STRING) ? null : json.getString(KEY_SEVENTH_STRING);
        String neighborhood = json.isNull(KEY_EIGHTH_STRING) ? null : json.getString(KEY_EIGHTH_STRING);
        String complement = json.isNull(KEY_NINTH_STRING) ? null : json.getString(KEY_NINTH_STRING);
        String description = json.isNull(KEY_TENTH_STRING) ? null : json.getString(KEY_TENTH_STRING);
        Locale locale = null;
        // The locale is read under the same key toJson writes, so a tag written there can be read
        // back here.
        if (!json.isNull(KEY_LOCALE)) {
            String localeTag = json.getString(KEY_LOCALE);
            // A tag with a dash is split once into language and country
            if (StringsKt.contains$default(localeTag, "-", false, 2, null)) {
                // The split limit of 2 divides only at the first dash: "en-US" gives Locale("en",
                // "US"), while "zh-Hant-TW" gives language "zh" and country "Hant-TW".
                List<String> parts = StringsKt.split$default(localeTag, new String[]{"-"}, false, 2, 2, null);
                locale = new Locale(parts.get(0), parts.get(1));
            } else {
                // A tag with no dash, such as "fr", becomes a language-only Locale.
                locale = new Locale(localeTag);
            }
        }
        return new Attributes(latitude, longitude, name, address, city, state, zipCode, country, street, neighborhood, complement, description, locale);
    }
}
