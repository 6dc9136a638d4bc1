package com.alvotia.internal;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestJsonSerializer {

    public static final String keyListA = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyListB = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyListC = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyFlagA = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyListD = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyListE = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyListF = PayloadCipher.decryptToString(new byte[]{});
    public static final String keyFlagB = PayloadCipher.decryptToString(new byte[]{});

    public static JSONObject toJson(StringListConfig listConfig) {
        try {
            JSONObject json = new JSONObject();
            if (listConfig.allowList != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.allowList) {
                    array.put(entry);
                }
                json.put(keyListA, array);
            }
            if (listConfig.denyList != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.denyList) {
                    array.put(entry);
                }
                json.put(keyListB, array);
            }
            if (listConfig.watchList != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.watchList) {
                    array.put(entry);
                }
                json.put(keyListC, array);
            }
            if (listConfig.enabled != null) {
                json.put(keyFlagA, listConfig.enabled.booleanValue());
            }
            if (listConfig.extraList != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.extraList) {
                    array.put(entry);
                }
                json.put(keyListD, array);
            }
            if (listConfig.extraListTwo != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.extraListTwo) {
                    array.put(entry);
                }
                json.put(keyListE, array);
            }
            if (listConfig.extraListThree != null) {
                JSONArray array = new JSONArray();
                for (String entry : listConfig.extraListThree) {
                    array.put(entry);
                }
                json.put(keyListF, array);
            }
            if (listConfig.flag != null) {
                json.put(keyFlagB, listConfig.flag.booleanValue());
            }
            return json;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
