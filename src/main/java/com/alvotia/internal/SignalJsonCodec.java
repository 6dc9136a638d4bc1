package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SignalJsonCodec {

    public static final String KEY_CREATED_AT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_UPDATED_AT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_DEVICE_ID = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_START_TIME = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_END_TIME = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_APP_VERSION = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SDK_VERSION = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_OS_VERSION = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LOCALE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TIMEZONE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_CARRIER = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_NETWORK_TYPE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_IP_ADDRESS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_USER_AGENT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_MANUFACTURER = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_MODEL = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_UPTIME = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FREE_STORAGE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TOTAL_MEMORY = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ROOTED = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_EMULATOR = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_BUILD_ID = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_BRAND = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_PRODUCT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_HARDWARE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_BOARD = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_BOOTLOADER = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FINGERPRINT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TAGS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_PERMISSIONS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_INSTALLER = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_DEBUGGABLE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SCREEN_WIDTH = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SCREEN_HEIGHT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SCREEN_DENSITY = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LATITUDE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LOCATION_ENABLED = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LONGITUDE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ACCURACY = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_HEADING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_COUNTRY = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_REGION = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_CITY = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_POSTAL_CODE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_SEEN = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LAST_SEEN = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SESSION_COUNT = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ORIENTATION = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ACTIVE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_INSTALLED_APPS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_RUNNING_APPS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ACCOUNTS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SENSORS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_WIFI_NETWORKS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_ENTRIES = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_USB_DEVICES = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_CAMERAS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_CONTACTS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_MEDIA_FILES = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LOGS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_EVENTS = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SIGNATURE = PayloadCipher.decryptToString(new byte[]{});

    public static JSONObject toJson(ClientProfile clientProfile) {
        try {
            JSONObject json = new JSONObject();
            if (clientProfile.createdAt != null) {
                json.put(KEY_CREATED_AT, clientProfile.createdAt.longValue());
            }
            if (clientProfile.updatedAt != null) {
                json.put(KEY_UPDATED_AT, clientProfile.updatedAt.longValue());
            }
            if (clientProfile.deviceId != null) {
                json.put(KEY_DEVICE_ID, clientProfile.deviceId);
            }
            if (clientProfile.startTime != null) {
                json.put(KEY_START_TIME, clientProfile.startTime.longValue());
            }
            if (clientProfile.endTime != null) {
                json.put(KEY_END_TIME, clientProfile.endTime.longValue());
            }
            if (clientProfile.appVersion != null) {
                json.put(KEY_APP_VERSION, clientProfile.appVersion);
            }
            if (clientProfile.sdkVersion != null) {
                json.put(KEY_SDK_VERSION, clientProfile.sdkVersion.intValue());
            }
            if (clientProfile.osVersion != null) {
                json.put(KEY_OS_VERSION, clientProfile.osVersion);
            }
            if (clientProfile.locale != null) {
                json.put(KEY_LOCALE, clientProfile.locale);
            }
            if (clientProfile.timezone != null) {
                json.put(KEY_TIMEZONE, clientProfile.timezone);
            }
            if (clientProfile.carrier != null) {
                json.put(KEY_CARRIER, clientProfile.carrier);
            }
            if (clientProfile.networkType != null) {
                json.put(KEY_NETWORK_TYPE, clientProfile.networkType);
            }
            if (clientProfile.ipAddress != null) {
                json.put(KEY_IP_ADDRESS, clientProfile.ipAddress);
            }
            if (clientProfile.userAgent != null) {
                json.put(KEY_USER_AGENT, clientProfile.userAgent);
            }
            if (clientProfile.manufacturer != null) {
                json.put(KEY_MANUFACTURER, clientProfile.manufacturer);
            }
            if (clientProfile.model != null) {
                json.put(KEY_MODEL, clientProfile.model);
            }
            if (clientProfile.uptime != null) {
                json.put(KEY_UPTIME, clientProfile.uptime.longValue());
            }
            if (clientProfile.freeStorage != null) {
                json.put(KEY_FREE_STORAGE, clientProfile.freeStorage.longValue());
            }
            if (clientProfile.totalMemory != null) {
                json.put(KEY_TOTAL_MEMORY, clientProfile.totalMemory.longValue());
            }
            if (clientProfile.rooted != null) {
                json.put(KEY_ROOTED, clientProfile.rooted.booleanValue());
            }
            if (clientProfile.emulator != null) {
                json.put(KEY_EMULATOR, clientProfile.emulator.booleanValue());
            }
            if (clientProfile.buildId != null) {
                json.put(KEY_BUILD_ID, clientProfile.buildId);
            }
            if (clientProfile.brand != null) {
                json.put(KEY_BRAND, clientProfile.brand);
            }
            if (clientProfile.product != null) {
                json.put(KEY_PRODUCT, clientProfile.product);
            }
            if (clientProfile.hardware != null) {
                json.put(KEY_HARDWARE, clientProfile.hardware);
            }
            if (clientProfile.board != null) {
                json.put(KEY_BOARD, clientProfile.board);
            }
            if (clientProfile.bootloader != null) {
                json.put(KEY_BOOTLOADER, clientProfile.bootloader);
            }
            if (clientProfile.fingerprint != null) {
                json.put(KEY_FINGERPRINT, clientProfile.fingerprint);
            }
            if (clientProfile.tags != null) {
                json.put(KEY_TAGS, clientProfile.tags);
            }
            if (clientProfile.permissions != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.permissions.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_PERMISSIONS, array);
            }
            if (clientProfile.installer != null) {
                json.put(KEY_INSTALLER, clientProfile.installer);
            }
            if (clientProfile.debuggable != null) {
                json.put(KEY_DEBUGGABLE, clientProfile.debuggable.booleanValue());
            }
            if (clientProfile.screenWidth != null) {
                json.put(KEY_SCREEN_WIDTH, clientProfile.screenWidth.intValue());
            }
            if (clientProfile.screenHeight != null) {
                json.put(KEY_SCREEN_HEIGHT, clientProfile.screenHeight.intValue());
            }
            if (clientProfile.screenDensity != null) {
                json.put(KEY_SCREEN_DENSITY, clientProfile.screenDensity.intValue());
            }
            if (clientProfile.latitude != null) {
                json.put(KEY_LATITUDE, clientProfile.latitude.doubleValue());
            }
            if (clientProfile.locationEnabled != null) {
                json.put(KEY_LOCATION_ENABLED, clientProfile.locationEnabled.booleanValue());
            }
            if (clientProfile.longitude != null) {
                json.put(KEY_LONGITUDE, clientProfile.longitude.doubleValue());
            }
            if (clientProfile.accuracy != null) {
                json.put(KEY_ACCURACY, clientProfile.accuracy.doubleValue());
            }
            if (clientProfile.heading != null) {
                json.put(KEY_HEADING, clientProfile.heading);
            }
            if (clientProfile.country != null) {
                json.put(KEY_COUNTRY, clientProfile.country);
            }
            if (clientProfile.region != null) {
                json.put(KEY_REGION, clientProfile.region);
            }
            if (clientProfile.city != null) {
                json.put(KEY_CITY, clientProfile.city);
            }
            if (clientProfile.postalCode != null) {
                json.put(KEY_POSTAL_CODE, clientProfile.postalCode);
            }
            if (clientProfile.firstSeen != null) {
                json.put(KEY_FIRST_SEEN, clientProfile.firstSeen.longValue());
            }
            if (clientProfile.lastSeen != null) {
                json.put(KEY_LAST_SEEN, clientProfile.lastSeen.intValue());
            }
            if (clientProfile.sessionCount != null) {
                json.put(KEY_SESSION_COUNT, clientProfile.sessionCount);
            }
            if (clientProfile.orientation != null) {
                json.put(KEY_ORIENTATION, clientProfile.orientation);
            }
            if (clientProfile.vpnActive != null) {
                json.put(KEY_ACTIVE, clientProfile.vpnActive.booleanValue());
            }
            if (clientProfile.installedApps != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.installedApps.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_INSTALLED_APPS, array);
            }
            if (clientProfile.runningApps != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.runningApps.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_RUNNING_APPS, array);
            }
            if (clientProfile.accounts != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.accounts.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_ACCOUNTS, array);
            }
            if (clientProfile.sensors != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.sensors.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_SENSORS, array);
            }
            if (clientProfile.wifiNetworks != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.wifiNetworks.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_WIFI_NETWORKS, array);
            }
            if (clientProfile.bluetoothDevices != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.bluetoothDevices.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_ENTRIES, array);
            }
            if (clientProfile.usbDevices != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.usbDevices.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_USB_DEVICES, array);
            }
            if (clientProfile.cameras != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.cameras.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_CAMERAS, array);
            }
            if (clientProfile.contacts != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.contacts.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_CONTACTS, array);
            }
            if (clientProfile.mediaFiles != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.mediaFiles.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_MEDIA_FILES, array);
            }
            if (clientProfile.logs != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.logs.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_LOGS, array);
            }
            if (clientProfile.events != null) {
                JSONArray array = new JSONArray();
                Iterator<String> it = clientProfile.events.iterator();
                while (it.hasNext()) {
                    array.put(it.next());
                }
                json.put(KEY_EVENTS, array);
            }
            if (clientProfile.signature != null) {
                json.put(KEY_SIGNATURE, clientProfile.signature);
            }
            return json;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ClientProfile fromJson(JSONObject json) {
        try {
            Long createdAt = !json.isNull(KEY_CREATED_AT) ? Long.valueOf(json.getLong(KEY_CREATED_AT)) : null;
            Long updatedAt = !json.isNull(KEY_UPDATED_AT) ? Long.valueOf(json.getLong(KEY_UPDATED_AT)) : null;
            String deviceId = !json.isNull(KEY_DEVICE_ID) ? json.getString(KEY_DEVICE_ID) : null;
            Long startTime = !json.isNull(KEY_START_TIME) ? Long.valueOf(json.getLong(KEY_START_TIME)) : null;
            Long endTime = !json.isNull(KEY_END_TIME) ? Long.valueOf(json.getLong(KEY_END_TIME)) : null;
            String appVersion = !json.isNull(KEY_APP_VERSION) ? json.getString(KEY_APP_VERSION) : null;
            Integer sdkVersion = !json.isNull(KEY_SDK_VERSION) ? Integer.valueOf(json.getInt(KEY_SDK_VERSION)) : null;
            String osVersion = !json.isNull(KEY_OS_VERSION) ? json.getString(KEY_OS_VERSION) : null;
            String locale = !json.isNull(KEY_LOCALE) ? json.getString(KEY_LOCALE) : null;
            String timezone = !json.isNull(KEY_TIMEZONE) ? json.getString(KEY_TIMEZONE) : null;
            String carrier = !json.isNull(KEY_CARRIER) ? json.getString(KEY_CARRIER) : null;
            String networkType = !json.isNull(KEY_NETWORK_TYPE) ? json.getString(KEY_NETWORK_TYPE) : null;
            String ipAddress = !json.isNull(KEY_IP_ADDRESS) ? json.getString(KEY_IP_ADDRESS) : null;
            String userAgent = !json.isNull(KEY_USER_AGENT) ? json.getString(KEY_USER_AGENT) : null;
            String manufacturer = !json.isNull(KEY_MANUFACTURER) ? json.getString(KEY_MANUFACTURER) : null;
            String model = !json.isNull(KEY_MODEL) ? json.getString(KEY_MODEL) : null;
            Long uptime = !json.isNull(KEY_UPTIME) ? Long.valueOf(json.getLong(KEY_UPTIME)) : null;
            Long freeStorage = !json.isNull(KEY_FREE_STORAGE) ? Long.valueOf(json.getLong(KEY_FREE_STORAGE)) : null;
            Long totalMemory = !json.isNull(KEY_TOTAL_MEMORY) ? Long.valueOf(json.getLong(KEY_TOTAL_MEMORY)) : null;
            Boolean rooted = !json.isNull(KEY_ROOTED) ? Boolean.valueOf(json.getBoolean(KEY_ROOTED)) : null;
            Boolean emulator = !json.isNull(KEY_EMULATOR) ? Boolean.valueOf(json.getBoolean(KEY_EMULATOR)) : null;
            String buildId = !json.isNull(KEY_BUILD_ID) ? json.getString(KEY_BUILD_ID) : null;
            String brand = !json.isNull(KEY_BRAND) ? json.getString(KEY_BRAND) : null;
            String product = !json.isNull(KEY_PRODUCT) ? json.getString(KEY_PRODUCT) : null;
            String hardware = !json.isNull(KEY_HARDWARE) ? json.getString(KEY_HARDWARE) : null;
            String board = !json.isNull(KEY_BOARD) ? json.getString(KEY_BOARD) : null;
            String bootloader = !json.isNull(KEY_BOOTLOADER) ? json.getString(KEY_BOOTLOADER) : null;
            String fingerprint = !json.isNull(KEY_FINGERPRINT) ? json.getString(KEY_FINGERPRINT) : null;
            String tags = !json.isNull(KEY_TAGS) ? json.getString(KEY_TAGS) : null;
            ArrayList<String> permissions = null;
            if (!json.isNull(KEY_PERMISSIONS)) {
                permissions = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_PERMISSIONS);
                int length = array.length();
                // The helper copies one element per step and returns the next index.
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, permissions, i, 1)) {
                }
            }
            String installer = !json.isNull(KEY_INSTALLER) ? json.getString(KEY_INSTALLER) : null;
            Boolean debuggable = !json.isNull(KEY_DEBUGGABLE) ? Boolean.valueOf(json.getBoolean(KEY_DEBUGGABLE)) : null;
            Integer screenWidth = !json.isNull(KEY_SCREEN_WIDTH) ? Integer.valueOf(json.getInt(KEY_SCREEN_WIDTH)) : null;
            Integer screenHeight = !json.isNull(KEY_SCREEN_HEIGHT) ? Integer.valueOf(json.getInt(KEY_SCREEN_HEIGHT)) : null;
            Integer screenDensity = !json.isNull(KEY_SCREEN_DENSITY) ? Integer.valueOf(json.getInt(KEY_SCREEN_DENSITY)) : null;
            Double latitude = !json.isNull(KEY_LATITUDE) ? Double.valueOf(json.getDouble(KEY_LATITUDE)) : null;
            Boolean locationEnabled = !json.isNull(KEY_LOCATION_ENABLED) ? Boolean.valueOf(json.getBoolean(KEY_LOCATION_ENABLED)) : null;
            Double longitude = !json.isNull(KEY_LONGITUDE) ? Double.valueOf(json.getDouble(KEY_LONGITUDE)) : null;
            Double accuracy = !json.isNull(KEY_ACCURACY) ? Double.valueOf(json.getDouble(KEY_ACCURACY)) : null;
            Float heading = !json.isNull(KEY_HEADING) ? Float.valueOf((float) json.getDouble(KEY_HEADING)) : null;
            String country = !json.isNull(KEY_COUNTRY) ? json.getString(KEY_COUNTRY) : null;
            Long region = !json.isNull(KEY_REGION) ? Long.valueOf(json.getLong(KEY_REGION)) : null;
            String city = !json.isNull(KEY_CITY) ? json.getString(KEY_CITY) : null;
            Long postalCode = !json.isNull(KEY_POSTAL_CODE) ? Long.valueOf(json.getLong(KEY_POSTAL_CODE)) : null;
            Long firstSeen = !json.isNull(KEY_FIRST_SEEN) ? Long.valueOf(json.getLong(KEY_FIRST_SEEN)) : null;
            Integer lastSeen = !json.isNull(KEY_LAST_SEEN) ? Integer.valueOf(json.getInt(KEY_LAST_SEEN)) : null;
            String sessionCount = !json.isNull(KEY_SESSION_COUNT) ? json.getString(KEY_SESSION_COUNT) : null;
            String orientation = !json.isNull(KEY_ORIENTATION) ? json.getString(KEY_ORIENTATION) : null;
            Boolean active = !json.isNull(KEY_ACTIVE) ? Boolean.valueOf(json.getBoolean(KEY_ACTIVE)) : null;
            ArrayList<String> installedApps = null;
            if (!json.isNull(KEY_INSTALLED_APPS)) {
                installedApps = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_INSTALLED_APPS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, installedApps, i, 1)) {
                }
            }
            ArrayList<String> runningApps = null;
            if (!json.isNull(KEY_RUNNING_APPS)) {
                runningApps = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_RUNNING_APPS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, runningApps, i, 1)) {
                }
            }
            ArrayList<String> accounts = null;
            if (!json.isNull(KEY_ACCOUNTS)) {
                accounts = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_ACCOUNTS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, accounts, i, 1)) {
                }
            }
            ArrayList<String> sensors = null;
            if (!json.isNull(KEY_SENSORS)) {
                sensors = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_SENSORS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, sensors, i, 1)) {
                }
            }
            ArrayList<String> wifiNetworks = null;
            if (!json.isNull(KEY_WIFI_NETWORKS)) {
                wifiNetworks = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_WIFI_NETWORKS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, wifiNetworks, i, 1)) {
                }
            }
            ArrayList<String> entries = null;
            if (!json.isNull(KEY_ENTRIES)) {
                entries = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_ENTRIES);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, entries, i, 1)) {
                }
            }
            ArrayList<String> usbDevices = null;
            if (!json.isNull(KEY_USB_DEVICES)) {
                usbDevices = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_USB_DEVICES);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, usbDevices, i, 1)) {
                }
            }
            ArrayList<String> cameras = null;
            if (!json.isNull(KEY_CAMERAS)) {
                cameras = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_CAMERAS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, cameras, i, 1)) {
                }
            }
            ArrayList<String> contacts = null;
            if (!json.isNull(KEY_CONTACTS)) {
                contacts = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_CONTACTS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, contacts, i, 1)) {
                }
            }
            ArrayList<String> mediaFiles = null;
            if (!json.isNull(KEY_MEDIA_FILES)) {
                mediaFiles = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_MEDIA_FILES);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, mediaFiles, i, 1)) {
                }
            }
            ArrayList<String> logs = null;
            if (!json.isNull(KEY_LOGS)) {
                logs = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_LOGS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, logs, i, 1)) {
                }
            }
            ArrayList<String> events = null;
            if (!json.isNull(KEY_EVENTS)) {
                events = new ArrayList<>();
                JSONArray array = json.getJSONArray(KEY_EVENTS);
                int length = array.length();
                for (int i = 0; i < length; i = JsonArrayHelper.appendString(array, i, events, i, 1)) {
                }
            }
            String signature = !json.isNull(KEY_SIGNATURE) ? json.getString(KEY_SIGNATURE) : null;
            return new ClientProfile(createdAt, updatedAt, deviceId, startTime, endTime, appVersion, sdkVersion, osVersion, locale, timezone, carrier, networkType, ipAddress, userAgent, manufacturer, model, uptime, freeStorage, totalMemory, rooted, emulator, buildId, brand, product, hardware, board, bootloader, fingerprint, tags, permissions, installer, debuggable, screenWidth, screenHeight, screenDensity, latitude, locationEnabled, longitude, accuracy, heading, country, region, city, postalCode, firstSeen, lastSeen, sessionCount, orientation, active, installedApps, runningApps, accounts, sensors, wifiNetworks, entries, usbDevices, cameras, contacts, mediaFiles, logs, events, signature);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
