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
            JSONObject obj = new JSONObject();
            if (snapshot.first != null) obj.put(JSON_KEY_1, snapshot.first);
            if (snapshot.second != null) obj.put(JSON_KEY_2, snapshot.second);
            if (snapshot.third != null) obj.put(JSON_KEY_3, snapshot.third);
            if (snapshot.fourth != null) obj.put(JSON_KEY_4, snapshot.fourth);
            if (snapshot.fifth != null) obj.put(JSON_KEY_5, snapshot.fifth);
            if (snapshot.sixth != null) obj.put(JSON_KEY_6, snapshot.sixth);
            if (snapshot.seventh != null) obj.put(JSON_KEY_7, snapshot.seventh);
            if (snapshot.eighth != null) obj.put(JSON_KEY_8, snapshot.eighth);
            if (snapshot.ninth != null) obj.put(JSON_KEY_9, snapshot.ninth);
            if (snapshot.tenth != null) obj.put(JSON_KEY_10, snapshot.tenth);
            if (snapshot.eleventh != null) obj.put(JSON_KEY_11, snapshot.eleventh);
            return obj;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows the throwable unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
