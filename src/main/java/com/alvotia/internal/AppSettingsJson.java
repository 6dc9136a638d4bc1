package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializes an {@link AppSettings} value to JSON.
 */
public final class AppSettingsJson {

    public static final String NAMES_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String ALIASES_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String CATEGORIES_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String TAGS_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String VERSION_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String MAJOR_VERSION_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static final String MINOR_VERSION_KEY = PayloadCipher.decryptToString(new byte[] {});

    public static JSONObject toJson(AppSettings appSettings) {
        try {
            JSONObject json = new JSONObject();

            if (appSettings.names != null) {
                JSONArray nodesJson = new JSONArray();
                for (String node : appSettings.names) {
                    nodesJson.put(node);
                }
                json.put(NAMES_KEY, nodesJson);
            }

            if (appSettings.aliases != null) {
                JSONArray edgesJson = new JSONArray();
                for (String edge : appSettings.aliases) {
                    edgesJson.put(edge);
                }
                json.put(ALIASES_KEY, edgesJson);
            }

            if (appSettings.categories != null) {
                JSONArray entrypointsJson = new JSONArray();
                for (String entrypoint : appSettings.categories) {
                    entrypointsJson.put(entrypoint);
                }
                json.put(CATEGORIES_KEY, entrypointsJson);
            }

            if (appSettings.tags != null) {
                JSONArray executionPathJson = new JSONArray();
                for (String executionPath : appSettings.tags) {
                    executionPathJson.put(executionPath);
                }
                json.put(TAGS_KEY, executionPathJson);
            }

            if (appSettings.moduleName != null) {
                json.put(VERSION_KEY, appSettings.moduleName);
            }

            if (appSettings.version != null) {
                json.put(MAJOR_VERSION_KEY, appSettings.version.intValue());
            }

            if (appSettings.minorVersion != null) {
                json.put(MINOR_VERSION_KEY, appSettings.minorVersion.intValue());
            }

            return json;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
