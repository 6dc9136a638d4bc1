package com.alvotia.internal;

import org.json.JSONObject;

public final class PayloadJsonBuilder {

    public static final String JSON_KEY_1 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_2 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_3 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_4 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_5 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_6 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_7 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_8 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_9 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_10 = PayloadCipher.decryptToString(new byte[]{});
    public static final String JSON_KEY_11 = PayloadCipher.decryptToString(new byte[]{});

    public static JSONObject toJson(ProfileFields snapshot) {
        try {
            JSONObject json = new JSONObject();
            if (snapshot.first != null) json.put(JSON_KEY_1, snapshot.first);
            if (snapshot.second != null) json.put(JSON_KEY_2, snapshot.second);
            if (snapshot.third != null) json.put(JSON_KEY_3, snapshot.third);
            if (snapshot.fourth != null) json.put(JSON_KEY_4, snapshot.fourth);
            if (snapshot.fifth != null) json.put(JSON_KEY_5, snapshot.fifth);
            if (snapshot.sixth != null) json.put(JSON_KEY_6, snapshot.sixth);
            if (snapshot.seventh != null) json.put(JSON_KEY_7, snapshot.seventh);
            if (snapshot.eighth != null) json.put(JSON_KEY_8, snapshot.eighth);
            if (snapshot.ninth != null) json.put(JSON_KEY_9, snapshot.ninth);
            if (snapshot.tenth != null) json.put(JSON_KEY_10, snapshot.tenth);
            if (snapshot.eleventh != null) json.put(JSON_KEY_11, snapshot.eleventh);
            return json;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows the throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
