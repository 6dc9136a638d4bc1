package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportJsonBuilder {

    public static final String booleanKey;

    public static final String collectionKey;

    static {
        // first 16 bytes feed the decryptor setup, the next 16 are decrypted
        byte[] booleanKeyData = {};
        SecretKeyBytes booleanKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] booleanKeyIv = ArraysKt.copyOfRange(booleanKeyData, 0, 16);
        byte[] booleanKeyEncrypted = ArraysKt.copyOfRange(booleanKeyData, 16, 32);
        byte[] booleanKeyDecrypted = new AesDecryptor(booleanKeyMaterial.bytes, booleanKeyIv, null).decrypt(booleanKeyEncrypted);
        booleanKeyMaterial.release();
        Charset charset = Charsets.UTF_8;
        booleanKey = StringsKt.trim(new String(booleanKeyDecrypted, charset)).toString();

        byte[] collectionKeyData = {};
        SecretKeyBytes collectionKeyMaterial = ByteTables.createSecondSixteenByteTable();
        byte[] collectionKeyIv = ArraysKt.copyOfRange(collectionKeyData, 0, 16);
        byte[] collectionKeyEncrypted = ArraysKt.copyOfRange(collectionKeyData, 16, 32);
        byte[] collectionKeyDecrypted = new AesDecryptor(collectionKeyMaterial.bytes, collectionKeyIv, null).decrypt(collectionKeyEncrypted);
        collectionKeyMaterial.release();
        collectionKey = StringsKt.trim(new String(collectionKeyDecrypted, charset)).toString();
    }

    public static JSONObject toJson(ReportPayload payload) {
        try {
            JSONObject result = new JSONObject();

            Boolean flag = payload.flag;
            if (flag != null) {
                String key = booleanKey;
                result.put(key, flag.booleanValue());
            }

            ScanSnapshot details = payload.details;
            if (details != null) {
                String key = collectionKey;
                result.put(key, collectionFieldsToJson(details));
            }

            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private static JSONObject collectionFieldsToJson(ScanSnapshot snapshot) {
        try {
            JSONObject result = new JSONObject();

            JSONArray cellsArray = new JSONArray();
            List list = snapshot.cells;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                IntPair pair = (IntPair) it.next();

                String keyFirst = DecryptedConstants.FIRST_SECOND;

                String keySecond = DecryptedConstants.SECOND_SECOND;

                JSONObject pairJson = new JSONObject();
                pairJson.put(keyFirst, pair.first);
                pairJson.put(keySecond, pair.second);
                cellsArray.put(pairJson);
            }

            String cellsKey = EncodedKeys2.valueA;

            result.put(cellsKey, cellsArray);

            String primaryKey = EncodedKeys2.valueB;

            result.put(primaryKey, snapshot.primaryLevel);

            String secondaryKey = EncodedKeys2.valueC;

            result.put(secondaryKey, snapshot.secondaryLevel);

            String validKey = EncodedKeys2.valueD;

            result.put(validKey, snapshot.valid);
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
