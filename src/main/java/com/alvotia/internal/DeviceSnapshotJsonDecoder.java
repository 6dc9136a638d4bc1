/*
 * Builds a DeviceSnapshot2 from a JSONObject by reading 21 fields under the keys defined in
 * PayloadJson. Most fields are optional: JSONObject.isNull is true for both a missing key and a
 * JSON null, and such a field becomes a Java null. The keyFifteen string array and the keyNineteen
 * long are required, and an IllegalArgumentException is thrown if either is absent. Errors from
 * org.json are passed on unchanged through a generic rethrow rather than being wrapped.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stateless, so the single INSTANCE can be shared; DeviceSnapshotSerializer pairs it with the
 * matching encoder.
 */
public final class DeviceSnapshotJsonDecoder extends Lambda implements Function1 {

    public static final DeviceSnapshotJsonDecoder INSTANCE = new DeviceSnapshotJsonDecoder();

    public DeviceSnapshotJsonDecoder() {
        super(1);
    }

    @Override
    public Object invoke(@NonNull final Object input) {
        try {
            JSONObject json = (JSONObject) input;
            String key = PayloadJson.keyOne;
            String keyOneValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyTwo;
            String keyTwoValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyThree;
            String keyThreeValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyFour;
            String keyFourValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyFive;
            String keyFiveValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keySix;
            String keySixValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keySeven;
            String keySevenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyEight;
            String keyEightValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyNine;
            // The only optional numeric field. It is boxed, so null means the key was absent or
            // null, and an integer value is read with getInt.
            Integer keyNineValue = !json.isNull(key) ? Integer.valueOf(json.getInt(key)) : null;
            key = PayloadJson.keyTen;
            String keyTenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyEleven;
            String keyElevenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyTwelve;
            String keyTwelveValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyThirteen;
            String keyThirteenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyFourteen;
            String keyFourteenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyFifteen;
            // A required field, so absent or null is an error rather than a null list.
            if (json.isNull(key)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            ArrayList<String> keyFifteenValue = new ArrayList<>();
            JSONArray array = json.getJSONArray(key);
            // The loop body is empty because addString does the work. For ["a","b"]: i=0 appends
            // "a" and returns 1, then appends "b" and returns 2, and the loop stops at the length
            // of 2.
            int length = array.length();
            // addString appends the element at the index and returns the next index
            for (int i = 0; i < length; i = JsonArrays.addString(array, i, keyFifteenValue, i, 1)) {
            }
            // Optional array. An absent key gives null, while a present but empty array gives an
            // empty list, so the two cases stay distinct.
            key = PayloadJson.keySixteen;
            ArrayList<String> keySixteenValue;
            if (!json.isNull(key)) {
                keySixteenValue = new ArrayList<>();
                JSONArray optionalArray = json.getJSONArray(key);
                int optionalLength = optionalArray.length();
                for (int i = 0; i < optionalLength; i = JsonArrays.addString(optionalArray, i, keySixteenValue, i, 1)) {
                }
            } else {
                keySixteenValue = null;
            }
            key = PayloadJson.keySeventeen;
            ArrayList<String> keySeventeenValue;
            if (!json.isNull(key)) {
                keySeventeenValue = new ArrayList<>();
                JSONArray optionalArray = json.getJSONArray(key);
                int optionalLength = optionalArray.length();
                for (int i = 0; i < optionalLength; i = JsonArrays.addString(optionalArray, i, keySeventeenValue, i, 1)) {
                }
            } else {
                keySeventeenValue = null;
            }
            key = PayloadJson.keyEighteen;
            String keyEighteenValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyNineteen;
            // The second required field. It is read as a primitive long, so it can never be null
            // in the result.
            if (json.isNull(key)) {
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            long keyNineteenValue = json.getLong(key);
            key = PayloadJson.keyTwenty;
            String keyTwentyValue = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadJson.keyTwentyOne;
            String keyTwentyOneValue = !json.isNull(key) ? json.getString(key) : null;
            // Arguments follow key order, one to twenty-one. Reordering them would silently swap
            // fields of the same type, since most are strings.
            return new DeviceSnapshot2(keyOneValue, keyTwoValue, keyThreeValue, keyFourValue, keyFiveValue,
                    keySixValue, keySevenValue, keyEightValue, keyNineValue, keyTenValue, keyElevenValue,
                    keyTwelveValue, keyThirteenValue, keyFourteenValue, keyFifteenValue, keySixteenValue,
                    keySeventeenValue, keyEighteenValue, keyNineteenValue, keyTwentyValue, keyTwentyOneValue);
        } catch (Throwable undeclared) {
            // JSONException is checked, and invoke cannot declare it. rethrow uses an unchecked
            // generic cast so the original exception propagates as it is.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
