package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


/**
 * Value holder for one device profile. Every field may be null, and null means the value was not
 * supplied. Adding a field means updating both constructors, equals and hashCode, or equal
 * profiles can hash differently.
 */
public final class ClientProfile {
    public final Long createdAt;
    public final Long updatedAt;
    public final String deviceId;
    public final Long startTime;
    public final Long endTime;
    public final String appVersion;
    public final Integer sdkVersion;
    public final String osVersion;
    public final String locale;
    public final String timezone;
    public final String carrier;
    public final String networkType;
    public final String ipAddress;
    public final String userAgent;
    public final String manufacturer;
    public final String model;
    public final Long uptime;
    public final Long freeStorage;
    public final Long totalMemory;
    public final Boolean rooted;
    public final Boolean emulator;
    public final String buildId;
    public final String brand;
    public final String product;
    public final String hardware;
    public final String board;
    public final String bootloader;
    public final String fingerprint;
    public final String tags;
    /**
     * List fields are compared and hashed with List semantics, which depend on order. The same
     * entries in a different order make two profiles unequal.
     */
    public final List<String> permissions;
    public final String installer;
    public final Boolean debuggable;
    public final Integer screenWidth;
    public final Integer screenHeight;
    public final Integer screenDensity;
    /**
     * The hash uses Double.hashCode, which treats 0.0 and -0.0 as different values and every NaN
     * as the same value.
     */
    public final Double latitude;
    public final Boolean locationEnabled;
    public final Double longitude;
    public final Double accuracy;
    public final Float heading;
    public final String country;
    public final Long firstSeen;
    public final String region;
    public final Long lastSeen;
    public final Long sessionCount;
    public final Integer orientation;
    public final String city;
    public final String postalCode;
    public final Boolean vpnActive;
    public final List<String> installedApps;
    public final List<String> runningApps;
    public final List<String> accounts;
    public final List<String> sensors;
    public final List<String> wifiNetworks;
    public final List<String> bluetoothDevices;
    public final List<String> usbDevices;
    public final List<String> cameras;
    public final List<String> contacts;
    public final List<String> mediaFiles;
    public final List<String> logs;
    public final List<String> events;
    public final String signature;

    /**
     * Arguments are stored as given and nothing is copied. If a caller later changes a list it
     * passed in, this profile and its hash change too. A profile used as a map key would then be
     * lost.
     */
    public ClientProfile(Long createdAt, Long updatedAt, String deviceId, Long startTime, Long endTime, String appVersion, Integer sdkVersion, String osVersion, String locale, String timezone, String carrier, String networkType, String ipAddress, String userAgent, String manufacturer, String model, Long uptime, Long freeStorage, Long totalMemory, Boolean rooted, Boolean emulator, String buildId, String brand, String product, String hardware, String board, String bootloader, String fingerprint, String tags, List<String> permissions, String installer, Boolean debuggable, Integer screenWidth, Integer screenHeight, Integer screenDensity, Double latitude, Boolean locationEnabled, Double longitude, Double accuracy, Float heading, String country, Long firstSeen, String region, Long lastSeen, Long sessionCount, Integer orientation, String city, String postalCode, Boolean vpnActive, List<String> installedApps, List<String> runningApps, List<String> accounts, List<String> sensors, List<String> wifiNetworks, List<String> bluetoothDevices, List<String> usbDevices, List<String> cameras, List<String> contacts, List<String> mediaFiles, List<String> logs, List<String> events, String signature) {
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deviceId = deviceId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.osVersion = osVersion;
        this.locale = locale;
        this.timezone = timezone;
        this.carrier = carrier;
        this.networkType = networkType;
        this.ipAddress = ipAddress;
        this.userAgent = userAgent;
        this.manufacturer = manufacturer;
        this.model = model;
        this.uptime = uptime;
        this.freeStorage = freeStorage;
        this.totalMemory = totalMemory;
        this.rooted = rooted;
        this.emulator = emulator;
        this.buildId = buildId;
        this.brand = brand;
        this.product = product;
        this.hardware = hardware;
        this.board = board;
        this.bootloader = bootloader;
        this.fingerprint = fingerprint;
        this.tags = tags;
        this.permissions = permissions;
        this.installer = installer;
        this.debuggable = debuggable;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.screenDensity = screenDensity;
        this.latitude = latitude;
        this.locationEnabled = locationEnabled;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.heading = heading;
        this.country = country;
        this.firstSeen = firstSeen;
        this.region = region;
        this.lastSeen = lastSeen;
        this.sessionCount = sessionCount;
        this.orientation = orientation;
        this.city = city;
        this.postalCode = postalCode;
        this.vpnActive = vpnActive;
        this.installedApps = installedApps;
        this.runningApps = runningApps;
        this.accounts = accounts;
        this.sensors = sensors;
        this.wifiNetworks = wifiNetworks;
        this.bluetoothDevices = bluetoothDevices;
        this.usbDevices = usbDevices;
        this.cameras = cameras;
        this.contacts = contacts;
        this.mediaFiles = mediaFiles;
        this.logs = logs;
        this.events = events;
        this.signature = signature;
    }

    /**
     * Same as ClientProfile(0): every field is null.
     */
    public ClientProfile() {
        this(0);
    }

    /**
     * The int argument is ignored. All 62 fields are set to null, passed in declaration order, six
     * rows of ten plus two. A profile built this way has hash 0.
     */
    public ClientProfile(int i) {
        this(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null);
    }

    /**
     * Equality needs the same class, and every field equal, null matching only null. The class is
     * final, so a subclass cannot break symmetry with this check.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientProfile)) {
            return false;
        }
        ClientProfile clientProfile = (ClientProfile) obj;
        // Fields are checked in declaration order and the check stops at the first mismatch. Keep
        // this list in step with hashCode.
        if (!Intrinsics.areEqual(this.createdAt, clientProfile.createdAt) || !Intrinsics.areEqual(this.updatedAt, clientProfile.updatedAt) || !Intrinsics.areEqual(this.deviceId, clientProfile.deviceId) || !Intrinsics.areEqual(this.startTime, clientProfile.startTime) || !Intrinsics.areEqual(this.endTime, clientProfile.endTime) || !Intrinsics.areEqual(this.appVersion, clientProfile.appVersion) || !Intrinsics.areEqual(this.sdkVersion, clientProfile.sdkVersion) || !Intrinsics.areEqual(this.osVersion, clientProfile.osVersion) || !Intrinsics.areEqual(this.locale, clientProfile.locale) || !Intrinsics.areEqual(this.timezone, clientProfile.timezone) || !Intrinsics.areEqual(this.carrier, clientProfile.carrier) || !Intrinsics.areEqual(this.networkType, clientProfile.networkType) || !Intrinsics.areEqual(this.ipAddress, clientProfile.ipAddress) || !Intrinsics.areEqual(this.userAgent, clientProfile.userAgent) || !Intrinsics.areEqual(this.manufacturer, clientProfile.manufacturer) || !Intrinsics.areEqual(this.model, clientProfile.model) || !Intrinsics.areEqual(this.uptime, clientProfile.uptime) || !Intrinsics.areEqual(this.freeStorage, clientProfile.freeStorage) || !Intrinsics.areEqual(this.totalMemory, clientProfile.totalMemory) || !Intrinsics.areEqual(this.rooted, clientProfile.rooted) || !Intrinsics.areEqual(this.emulator, clientProfile.emulator) || !Intrinsics.areEqual(this.buildId, clientProfile.buildId) || !Intrinsics.areEqual(this.brand, clientProfile.brand) || !Intrinsics.areEqual(this.product, clientProfile.product) || !Intrinsics.areEqual(this.hardware, clientProfile.hardware) || !Intrinsics.areEqual(this.board, clientProfile.board) || !Intrinsics.areEqual(this.bootloader, clientProfile.bootloader) || !Intrinsics.areEqual(this.fingerprint, clientProfile.fingerprint) || !Intrinsics.areEqual(this.tags, clientProfile.tags) || !Intrinsics.areEqual(this.permissions, clientProfile.permissions) || !Intrinsics.areEqual(this.installer, clientProfile.installer) || !Intrinsics.areEqual(this.debuggable, clientProfile.debuggable) || !Intrinsics.areEqual(this.screenWidth, clientProfile.screenWidth) || !Intrinsics.areEqual(this.screenHeight, clientProfile.screenHeight) || !Intrinsics.areEqual(this.screenDensity, clientProfile.screenDensity) || !Intrinsics.areEqual(this.latitude, clientProfile.latitude) || !Intrinsics.areEqual(this.locationEnabled, clientProfile.locationEnabled) || !Intrinsics.areEqual(this.longitude, clientProfile.longitude) || !Intrinsics.areEqual(this.accuracy, clientProfile.accuracy) || !Intrinsics.areEqual(this.heading, clientProfile.heading) || !Intrinsics.areEqual(this.country, clientProfile.country) || !Intrinsics.areEqual(this.firstSeen, clientProfile.firstSeen) || !Intrinsics.areEqual(this.region, clientProfile.region) || !Intrinsics.areEqual(this.lastSeen, clientProfile.lastSeen) || !Intrinsics.areEqual(this.sessionCount, clientProfile.sessionCount) || !Intrinsics.areEqual(this.orientation, clientProfile.orientation) || !Intrinsics.areEqual(this.city, clientProfile.city) || !Intrinsics.areEqual(this.postalCode, clientProfile.postalCode) || !Intrinsics.areEqual(this.vpnActive, clientProfile.vpnActive) || !Intrinsics.areEqual(this.installedApps, clientProfile.installedApps) || !Intrinsics.areEqual(this.runningApps, clientProfile.runningApps) || !Intrinsics.areEqual(this.accounts, clientProfile.accounts) || !Intrinsics.areEqual(this.sensors, clientProfile.sensors) || !Intrinsics.areEqual(this.wifiNetworks, clientProfile.wifiNetworks) || !Intrinsics.areEqual(this.bluetoothDevices, clientProfile.bluetoothDevices) || !Intrinsics.areEqual(this.usbDevices, clientProfile.usbDevices) || !Intrinsics.areEqual(this.cameras, clientProfile.cameras) || !Intrinsics.areEqual(this.contacts, clientProfile.contacts) || !Intrinsics.areEqual(this.mediaFiles, clientProfile.mediaFiles) || !Intrinsics.areEqual(this.logs, clientProfile.logs) || !Intrinsics.areEqual(this.events, clientProfile.events) || !Intrinsics.areEqual(this.signature, clientProfile.signature)) {
            return false;
        }
        return true;
    }

    /**
     * Hashed as the usual 31-based polynomial over all fields in declaration order, with null
     * counting as 0. Overflow wraps silently. Example: if only signature is "a", the result is 97.
     * If only events is set, with list hash h, the result is h * 31.
     */
    @Override
    public final int hashCode() {
        Long createdAt = this.createdAt;
        // Holds the hash of signature, the last term. It stays 0 when signature is null.
        int i = 0;
        int hashCode = (createdAt == null ? 0 : createdAt.hashCode()) * 31;
        Long updatedAt = this.updatedAt;
        int hashCode2 = (hashCode + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        String deviceId = this.deviceId;
        int hashCode3 = (hashCode2 + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        Long startTime = this.startTime;
        int hashCode4 = (hashCode3 + (startTime == null ? 0 : startTime.hashCode())) * 31;
        Long endTime = this.endTime;
        int hashCode5 = (hashCode4 + (endTime == null ? 0 : endTime.hashCode())) * 31;
        String appVersion = this.appVersion;
        int hashCode6 = (hashCode5 + (appVersion == null ? 0 : appVersion.hashCode())) * 31;
        Integer sdkVersion = this.sdkVersion;
        int hashCode7 = (hashCode6 + (sdkVersion == null ? 0 : sdkVersion.hashCode())) * 31;
        String osVersion = this.osVersion;
        int hashCode8 = (hashCode7 + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        String locale = this.locale;
        int hashCode9 = (hashCode8 + (locale == null ? 0 : locale.hashCode())) * 31;
        String timezone = this.timezone;
        int hashCode10 = (hashCode9 + (timezone == null ? 0 : timezone.hashCode())) * 31;
        String carrier = this.carrier;
        int hashCode11 = (hashCode10 + (carrier == null ? 0 : carrier.hashCode())) * 31;
        String networkType = this.networkType;
        int hashCode12 = (hashCode11 + (networkType == null ? 0 : networkType.hashCode())) * 31;
        String ipAddress = this.ipAddress;
        int hashCode13 = (hashCode12 + (ipAddress == null ? 0 : ipAddress.hashCode())) * 31;
        String userAgent = this.userAgent;
        int hashCode14 = (hashCode13 + (userAgent == null ? 0 : userAgent.hashCode())) * 31;
        String manufacturer = this.manufacturer;
        int hashCode15 = (hashCode14 + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        String model = this.model;
        int hashCode16 = (hashCode15 + (model == null ? 0 : model.hashCode())) * 31;
        Long uptime = this.uptime;
        int hashCode17 = (hashCode16 + (uptime == null ? 0 : uptime.hashCode())) * 31;
        Long freeStorage = this.freeStorage;
        int hashCode18 = (hashCode17 + (freeStorage == null ? 0 : freeStorage.hashCode())) * 31;
        Long totalMemory = this.totalMemory;
        int hashCode19 = (hashCode18 + (totalMemory == null ? 0 : totalMemory.hashCode())) * 31;
        Boolean rooted = this.rooted;
        int hashCode20 = (hashCode19 + (rooted == null ? 0 : rooted.hashCode())) * 31;
        Boolean emulator = this.emulator;
        int hashCode21 = (hashCode20 + (emulator == null ? 0 : emulator.hashCode())) * 31;
        String buildId = this.buildId;
        int hashCode22 = (hashCode21 + (buildId == null ? 0 : buildId.hashCode())) * 31;
        String brand = this.brand;
        int hashCode23 = (hashCode22 + (brand == null ? 0 : brand.hashCode())) * 31;
        String product = this.product;
        int hashCode24 = (hashCode23 + (product == null ? 0 : product.hashCode())) * 31;
        String hardware = this.hardware;
        int hashCode25 = (hashCode24 + (hardware == null ? 0 : hardware.hashCode())) * 31;
        String board = this.board;
        int hashCode26 = (hashCode25 + (board == null ? 0 : board.hashCode())) * 31;
        String bootloader = this.bootloader;
        int hashCode27 = (hashCode26 + (bootloader == null ? 0 : bootloader.hashCode())) * 31;
        String fingerprint = this.fingerprint;
        int hashCode28 = (hashCode27 + (fingerprint == null ? 0 : fingerprint.hashCode())) * 31;
        String tags = this.tags;
        int hashCode29 = (hashCode28 + (tags == null ? 0 : tags.hashCode())) * 31;
        List<String> permissions = this.permissions;
        int hashCode30 = (hashCode29 + (permissions == null ? 0 : permissions.hashCode())) * 31;
        String installer = this.installer;
        int hashCode31 = (hashCode30 + (installer == null ? 0 : installer.hashCode())) * 31;
        Boolean debuggable = this.debuggable;
        int hashCode32 = (hashCode31 + (debuggable == null ? 0 : debuggable.hashCode())) * 31;
        Integer screenWidth = this.screenWidth;
        int hashCode33 = (hashCode32 + (screenWidth == null ? 0 : screenWidth.hashCode())) * 31;
        Integer screenHeight = this.screenHeight;
        int hashCode34 = (hashCode33 + (screenHeight == null ? 0 : screenHeight.hashCode())) * 31;
        Integer screenDensity = this.screenDensity;
        int hashCode35 = (hashCode34 + (screenDensity == null ? 0 : screenDensity.hashCode())) * 31;
        Double latitude = this.latitude;
        int hashCode36 = (hashCode35 + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Boolean locationEnabled = this.locationEnabled;
        int hashCode37 = (hashCode36 + (locationEnabled == null ? 0 : locationEnabled.hashCode())) * 31;
        Double longitude = this.longitude;
        int hashCode38 = (hashCode37 + (longitude == null ? 0 : longitude.hashCode())) * 31;
        Double accuracy = this.accuracy;
        int hashCode39 = (hashCode38 + (accuracy == null ? 0 : accuracy.hashCode())) * 31;
        Float heading = this.heading;
        int hashCode40 = (hashCode39 + (heading == null ? 0 : heading.hashCode())) * 31;
        String country = this.country;
        int hashCode41 = (hashCode40 + (country == null ? 0 : country.hashCode())) * 31;
        Long firstSeen = this.firstSeen;
        int hashCode42 = (hashCode41 + (firstSeen == null ? 0 : firstSeen.hashCode())) * 31;
        String region = this.region;
        int hashCode43 = (hashCode42 + (region == null ? 0 : region.hashCode())) * 31;
        Long lastSeen = this.lastSeen;
        int hashCode44 = (hashCode43 + (lastSeen == null ? 0 : lastSeen.hashCode())) * 31;
        Long sessionCount = this.sessionCount;
        int hashCode45 = (hashCode44 + (sessionCount == null ? 0 : sessionCount.hashCode())) * 31;
        Integer orientation = this.orientation;
        int hashCode46 = (hashCode45 + (orientation == null ? 0 : orientation.hashCode())) * 31;
        String city = this.city;
        int hashCode47 = (hashCode46 + (city == null ? 0 : city.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hashCode48 = (hashCode47 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        Boolean vpnActive = this.vpnActive;
        int hashCode49 = (hashCode48 + (vpnActive == null ? 0 : vpnActive.hashCode())) * 31;
        List<String> installedApps = this.installedApps;
        int hashCode50 = (hashCode49 + (installedApps == null ? 0 : installedApps.hashCode())) * 31;
        List<String> runningApps = this.runningApps;
        int hashCode51 = (hashCode50 + (runningApps == null ? 0 : runningApps.hashCode())) * 31;
        List<String> accounts = this.accounts;
        int hashCode52 = (hashCode51 + (accounts == null ? 0 : accounts.hashCode())) * 31;
        List<String> sensors = this.sensors;
        int hashCode53 = (hashCode52 + (sensors == null ? 0 : sensors.hashCode())) * 31;
        List<String> wifiNetworks = this.wifiNetworks;
        int hashCode54 = (hashCode53 + (wifiNetworks == null ? 0 : wifiNetworks.hashCode())) * 31;
        List<String> bluetoothDevices = this.bluetoothDevices;
        int hashCode55 = (hashCode54 + (bluetoothDevices == null ? 0 : bluetoothDevices.hashCode())) * 31;
        List<String> usbDevices = this.usbDevices;
        int hashCode56 = (hashCode55 + (usbDevices == null ? 0 : usbDevices.hashCode())) * 31;
        List<String> cameras = this.cameras;
        int hashCode57 = (hashCode56 + (cameras == null ? 0 : cameras.hashCode())) * 31;
        List<String> contacts = this.contacts;
        int hashCode58 = (hashCode57 + (contacts == null ? 0 : contacts.hashCode())) * 31;
        List<String> mediaFiles = this.mediaFiles;
        int hashCode59 = (hashCode58 + (mediaFiles == null ? 0 : mediaFiles.hashCode())) * 31;
        List<String> logs = this.logs;
        int hashCode60 = (hashCode59 + (logs == null ? 0 : logs.hashCode())) * 31;
        List<String> events = this.events;
        int hashCode61 = (hashCode60 + (events == null ? 0 : events.hashCode())) * 31;
        String signature = this.signature;
        // The last term is added without a trailing multiply by 31.
        if (signature != null) {
            i = signature.hashCode();
        }
        return hashCode61 + i;
    }

    /**
     * Object.toString prints the class name and this class's hashCode in hex. Equal profiles
     * therefore print the same text, and no field values appear.
     */
    @Override
    public final String toString() {
        return super.toString();
    }
}
