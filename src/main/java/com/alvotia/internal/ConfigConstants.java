/*
 * Holds string keys and permission lists for the package, each decoded once from EncodedStrings
 * when the class is first initialized, plus one instance field holding a JsonConfig. Static fields
 * initialize in source order: first the key strings and the two prefs strings, then the six
 * permission lists in the static block. Nothing here reads the settings field, so the constants do
 * not depend on which instance is built.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;

public final class ConfigConstants {
    /**
     * Set only by the constructor and never read inside this class.
     */
    public final JsonConfig settings;

    /**
     * Each getValue call runs during class initialization. A failure inside EncodedStrings
     * therefore surfaces as a failed initialization of ConfigConstants rather than at the point
     * where a key is used.
     */
    public static final String KEY_ID = EncodedStrings.keyId.getValue();
    public static final String KEY_REGION = EncodedStrings.keyRegion.getValue();
    public static final String KEY_LEVEL = EncodedStrings.keyLevel.getValue();

    public static final String KEY_CONFIG = EncodedStrings.keyConfig.getValue();
    public static final String KEY_TOKEN = EncodedStrings.keyToken.getValue();
    public static final String KEY_SESSION = EncodedStrings.keySession.getValue();

    public static final String KEY_USER = EncodedStrings.keyUser.getValue();
    public static final String KEY_DEVICE = EncodedStrings.keyDevice.getValue();

    public static final String KEY_VERSION = EncodedStrings.keyVersion.getValue();

    public static final String KEY_HOST = EncodedStrings.keyHost.getValue();
    public static final String KEY_ENABLED = EncodedStrings.keyEnabled.getValue();

    /**
     * The six lists are built from arrays with CollectionsKt.arrayListOf, which keeps the array
     * order. They are ArrayList instances shared by every reader of the static field.
     */
    public static final ArrayList<String> REQUIRED_PERMISSIONS;
    public static final ArrayList<String> OPTIONAL_PERMISSIONS;
    public static final ArrayList<String> LOCATION_PERMISSIONS;
    public static final ArrayList<String> NETWORK_PERMISSIONS;
    public static final ArrayList<String> BLUETOOTH_PERMISSIONS;
    public static final ArrayList<String> CAMERA_PERMISSIONS;
    /**
     * These two are declared before the static block, so they are already set when the lists are
     * built, even though they appear after the list fields.
     */
    public static final String PREFS_FILE = EncodedStrings.prefsFile.getValue();
    public static final String KEY_PREFIX = EncodedStrings.keyPrefix.getValue();

    static {
        // Twenty-two entries, one per requiredPermission value, in order from 1 to 22. If two
        // decoded values are equal, both are kept, since a list does not drop duplicates.
        REQUIRED_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.requiredPermission1.getValue(),
                EncodedStrings.requiredPermission2.getValue(),
                EncodedStrings.requiredPermission3.getValue(),
                EncodedStrings.requiredPermission4.getValue(),
                EncodedStrings.requiredPermission5.getValue(),
                EncodedStrings.requiredPermission6.getValue(),
                EncodedStrings.requiredPermission7.getValue(),
                EncodedStrings.requiredPermission8.getValue(),
                EncodedStrings.requiredPermission9.getValue(),
                EncodedStrings.requiredPermission10.getValue(),
                EncodedStrings.requiredPermission11.getValue(),
                EncodedStrings.requiredPermission12.getValue(),
                EncodedStrings.requiredPermission13.getValue(),
                EncodedStrings.requiredPermission14.getValue(),
                EncodedStrings.requiredPermission15.getValue(),
                EncodedStrings.requiredPermission16.getValue(),
                EncodedStrings.requiredPermission17.getValue(),
                EncodedStrings.requiredPermission18.getValue(),
                EncodedStrings.requiredPermission19.getValue(),
                EncodedStrings.requiredPermission20.getValue(),
                EncodedStrings.requiredPermission21.getValue(),
                EncodedStrings.requiredPermission22.getValue()});

        // Twenty-eight optional entries, kept in order from 1 to 28.
        OPTIONAL_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.optionalPermission1.getValue(),
                EncodedStrings.optionalPermission2.getValue(),
                EncodedStrings.optionalPermission3.getValue(),
                EncodedStrings.optionalPermission4.getValue(),
                EncodedStrings.optionalPermission5.getValue(),
                EncodedStrings.optionalPermission6.getValue(),
                EncodedStrings.optionalPermission7.getValue(),
                EncodedStrings.optionalPermission8.getValue(),
                EncodedStrings.optionalPermission9.getValue(),
                EncodedStrings.optionalPermission10.getValue(),
                EncodedStrings.optionalPermission11.getValue(),
                EncodedStrings.optionalPermission12.getValue(),
                EncodedStrings.optionalPermission13.getValue(),
                EncodedStrings.optionalPermission14.getValue(),
                EncodedStrings.optionalPermission15.getValue(),
                EncodedStrings.optionalPermission16.getValue(),
                EncodedStrings.optionalPermission17.getValue(),
                EncodedStrings.optionalPermission18.getValue(),
                EncodedStrings.optionalPermission19.getValue(),
                EncodedStrings.optionalPermission20.getValue(),
                EncodedStrings.optionalPermission21.getValue(),
                EncodedStrings.optionalPermission22.getValue(),
                EncodedStrings.optionalPermission23.getValue(),
                EncodedStrings.optionalPermission24.getValue(),
                EncodedStrings.optionalPermission25.getValue(),
                EncodedStrings.optionalPermission26.getValue(),
                EncodedStrings.optionalPermission27.getValue(),
                EncodedStrings.optionalPermission28.getValue()});

        // Three location entries; the network list below also has three.
        LOCATION_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.locationPermission1.getValue(),
                EncodedStrings.locationPermission2.getValue(),
                EncodedStrings.locationPermission3.getValue()});

        NETWORK_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.networkPermission1.getValue(),
                EncodedStrings.networkPermission2.getValue(),
                EncodedStrings.networkPermission3.getValue()});

        // Holds exactly one entry.
        BLUETOOTH_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.bluetoothPermission.getValue()});

        // Two camera entries.
        CAMERA_PERMISSIONS = CollectionsKt.arrayListOf(new String[]{
                EncodedStrings.cameraPermission1.getValue(),
                EncodedStrings.cameraPermission2.getValue()});
    }

    /**
     * Stores the given JsonConfig as passed. Class initialization happens before the first
     * instance is created, so the static constants are already set when any constructor runs.
     */
    public ConfigConstants(JsonConfig settings) {
        this.settings = settings;
    }
}
