package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds a JSONObject from a ListMapPair. Both key names are decrypted at class load.
 */
public final class PayloadSerializer {
    public static final String jsonArrayKey;

    public static final String jsonMapKey;

    static {
        // Each array holds a 16-byte IV followed by the encrypted value.
        byte[] bArr = {-79, 120, -33, -25, -11, -92, 10, -4, -110, -39, 88, -127, 124, -86, 90, -79, -80, 47, 92, -41, -65, -38, 85, -32, 93, 1, -116, -69, -48, -68, 94, 3};
        // Each table is cleared after one use, so a new one is created per value.
        ByteSecret secret = ByteTables.createSecondSixteenByteTable();
        byte[] iv = ArraysKt.copyOfRange(bArr, 0, 16);
        byte[] copyOfRange = ArraysKt.copyOfRange(bArr, 16, 32);
        byte[] decrypt = new AesDecryptor(secret.bytes, iv, null).decrypt(copyOfRange);
        secret.clear();
        Charset charset;
        jsonArrayKey = StringsKt.trim(new String(decrypt, charset = Charsets.UTF_8)).toString();
        byte[] bArr2 = {33, -113, -123, -111, 95, 15, 68, -48, 54, -5, 97, -63, -28, 89, 8, -51, 92, 121, -64, 62, -53, 32, -33, 24, -19, -55, 96, -114, 57, -35, -121, -6};
        ByteSecret secret2 = ByteTables.createSecondSixteenByteTable();
        byte[] iv2 = ArraysKt.copyOfRange(bArr2, 0, 16);
        byte[] copyOfRange2 = ArraysKt.copyOfRange(bArr2, 16, 32);
        byte[] decrypt2 = new AesDecryptor(secret2.bytes, iv2, null).decrypt(copyOfRange2);
        secret2.clear();
        jsonMapKey = StringsKt.trim(new String(decrypt2, charset)).toString();
    }

    /**
     * A null list or map leaves its field out. An empty one still writes [] or {}.
     */
    public static JSONObject serialize(ListMapPair listMapPair) {
        try {
            JSONObject json = new JSONObject();
            if (listMapPair.keys != null) {
                JSONArray keysJson = new JSONArray();
                Iterator<String> it = listMapPair.keys.iterator();
                while (it.hasNext()) {
                    // The list order is kept in the array.
                    keysJson.put(it.next());
                }
                json.put(jsonArrayKey, keysJson);
            }
            if (listMapPair.values != null) {
                JSONObject valuesJson = new JSONObject();
                for (Map.Entry<String, String> entry : listMapPair.values.entrySet()) {
                    // In org.json, putting a null value removes the key, so null map values are
                    // dropped. A null map key throws.
                    valuesJson.put(entry.getKey(), entry.getValue());
                }
                json.put(jsonMapKey, valuesJson);
            }
            return json;
        } catch (Throwable undeclared$) {
            // JSONException escapes unchanged and unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
