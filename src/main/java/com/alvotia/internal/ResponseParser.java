package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseParser {
    public static final String firstKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String secondKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String thirdKey = PayloadCipher.decryptToString(
            new byte[] {}
    );
    public static final String fourthKey = PayloadCipher.decryptToString(
            new byte[] {}
    );

    public static FourStringKey parse(JSONObject data) throws JSONException {
        String firstValue;
        if (data.isNull(firstKey) == false) {
            firstValue = data.getString(firstKey);
        } else {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }

        String secondValue;
        if (data.isNull(secondKey) == false) {
            secondValue = data.getString(secondKey);
        } else {
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        }

        String thirdValue;
        if (data.isNull(thirdKey) == false) {
            thirdValue = data.getString(thirdKey);
        } else {
            thirdValue = null;
        }

        String fourthValue;
        if (data.isNull(fourthKey) == false) {
            fourthValue = data.getString(fourthKey);
        } else {
            fourthValue = null;
        }

        return new FourStringKey(firstValue, secondValue, thirdValue, fourthValue);
    }
}
