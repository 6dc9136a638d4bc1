package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Inverse of ResultPairSerializer, using the same JsonFieldNames keys.
 */
public final class ResultPairDeserializer extends Lambda implements Function1 {
    public static final ResultPairDeserializer INSTANCE = new ResultPairDeserializer();

    public ResultPairDeserializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            JSONObject json = (JSONObject) input;
            String firstKey = JsonFieldNames.firstKey;
            // isNull is true for a missing key and for an explicit JSON null alike. Either case
            // yields a null half.
            boolean isFirstNull = json.isNull(firstKey);
            Attributes second = null;
            ConfigInfo first;
            if (!isFirstNull) {
                String configKey = ConfigJson.firstKey;
                // A value that is present but not an object makes getJSONObject throw
                // JSONException.
                first = ConfigJson.fromJson(json.getJSONObject(firstKey));
            } else {
                first = null;
            }
            String secondKey = JsonFieldNames.secondKey;
            if (!json.isNull(secondKey)) {
                String payloadKey = PayloadJson.firstKey;
                second = PayloadJson.fromJson(json.getJSONObject(secondKey));
            }
            return new ResultPair(first, second);
        } catch (Throwable undeclared$) {
            // The exception is rethrown as is, not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
