package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * A null half is left out of the JSON rather than written as null. ResultPairDeserializer reads a
 * missing key back as null.
 */
public final class ResultPairSerializer extends Lambda implements Function1 {
    public static final ResultPairSerializer INSTANCE = new ResultPairSerializer();

    public ResultPairSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            ResultPair pair = (ResultPair) input;
            String firstKey = JsonFieldNames.firstKey;
            JSONObject json = new JSONObject();
            ConfigInfo first = pair.first;
            if (first != null) {
                json.put(JsonFieldNames.firstKey, ConfigJson.toJson(first));
            }
            Attributes second = pair.second;
            if (second != null) {
                json.put(JsonFieldNames.secondKey, PayloadJson.toJson(second));
            }
            return json;
        } catch (Throwable undeclared$) {
            // Checked exceptions such as JSONException escape unchanged and unwrapped. rethrow$
            // never returns; the throw only satisfies the compiler.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
