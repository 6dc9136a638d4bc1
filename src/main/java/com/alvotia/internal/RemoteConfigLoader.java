package com.alvotia.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigLoader implements ConfigLoader2 {

    static {
        // Resolves this lazy value when the class is initialised, ahead of the keys below.
        StringRegistry.configLoaderKey.getValue();
    }

    public static final String PRIMARY_PREF_NAME = (String) StringRegistry.primaryPrefName.getValue();
    public static final String SECONDARY_PREF_NAME = (String) StringRegistry.secondaryPrefName.getValue();
    public static final String TERTIARY_PREF_NAME = (String) StringRegistry.tertiaryPrefName.getValue();
    public static final String PRIMARY_TOKEN_KEY = (String) StringRegistry.primaryTokenKey.getValue();
    public static final String PRIMARY_ID_KEY = (String) StringRegistry.primaryIdKey.getValue();
    public static final String PRIMARY_EXTRA_KEY = (String) StringRegistry.primaryExtraKey.getValue();
    public static final String SECONDARY_TOKEN_KEY = (String) StringRegistry.secondaryTokenKey.getValue();
    public static final String SECONDARY_ID_KEY = (String) StringRegistry.secondaryIdKey.getValue();
    public static final String SECONDARY_EXTRA_KEY = (String) StringRegistry.secondaryExtraKey.getValue();
    public static final String OUTPUT_KEY = (String) StringRegistry.outputKey.getValue();
    public static final String OUTPUT_ALT_KEY = (String) StringRegistry.outputAltKey.getValue();

    @Override
    public void load(Context ctx) throws JSONException {
        ConfigPrefs primaryPrefs = new ConfigPrefs(ctx, PRIMARY_PREF_NAME);
        ConfigPrefs tertiaryPrefs = new ConfigPrefs(ctx, SECONDARY_PREF_NAME);
        ConfigPrefs secondaryPrefs = new ConfigPrefs(ctx, TERTIARY_PREF_NAME);
        int state = IntArrayUtils.requireNonZeroDecrement(
                new StateResolver(tertiaryPrefs, secondaryPrefs, primaryPrefs).resolveState()
        );
        if (state == 0) {
            storeConfig(tertiaryPrefs, PRIMARY_TOKEN_KEY, PRIMARY_ID_KEY, PRIMARY_EXTRA_KEY);
        } else if (state == 1) {
            storeConfig(secondaryPrefs, SECONDARY_TOKEN_KEY, SECONDARY_ID_KEY, SECONDARY_EXTRA_KEY);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    public static void storeConfig(
            ConfigPrefs prefs,
            String tokenKey,
            String idKey,
            String extraKey
    ) throws JSONException {
        String camoTag = prefs.readString(
                ApiConstants.keyA,
                ApiConstants.keyB
        );
        if (camoTag != null) {
            EncryptedPrefs.writeValue(OUTPUT_ALT_KEY, camoTag);
        }
        String result = prefs.readString(idKey, LookupKeys.KEY_ONE);
        if (result == null) {
            result = prefs.readString(extraKey, LookupKeys.KEY_TWO);
            if (result == null) result = prefs.readString(tokenKey, LookupKeys.KEY_TWO);
        }
        String token = null;
        if (result != null) {
            JSONObject payload = new JSONObject(result);
            token = payload.has(LookupKeys.KEY_THREE) ? payload.getString(LookupKeys.KEY_THREE) : null;
        }
        if (token != null) {
            EncryptedPrefs.writeValue(OUTPUT_KEY, token);
        }
    }
}
