/*
 * Writes a Sample as a JSONObject and skips every null field, so ResultJsonDecoder reads those
 * fields back as null. The four keys match the decoder's, which lets the two classes round-trip a
 * Sample.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class ResultJsonEncoder extends Lambda implements Function1 {

    public static final ResultJsonEncoder INSTANCE = new ResultJsonEncoder();

    public ResultJsonEncoder() {
        super(1);
    }

    @Override
    public Object invoke(@NonNull final Object input) {
        try {
            Sample sample = (Sample) input;
            final String firstKey = PayloadKeys.keyOne;
            final JSONObject json = new JSONObject();
            String value = sample.label;
            // A null label leaves the key out entirely rather than writing a JSON null; the
            // decoder treats both cases the same.
            if (value != null) {
                String key = PayloadKeys.keyOne;
                json.put(key, value);
            }
            value = sample.description;
            if (value != null) {
                String key = PayloadKeys.keyTwo;
                json.put(key, value);
            }
            Integer intValue = sample.count;
            if (intValue != null) {
                String key = PayloadKeys.keyThree;
                // Written as a primitive int, which ResultJsonDecoder reads back with getInt.
                json.put(key, intValue.intValue());
            }
            Float floatValue = sample.ratio;
            if (floatValue != null) {
                String key = PayloadKeys.keyFour;
                // The Float is stored as a boxed Number. The decoder reads it with getDouble and
                // narrows it back to float.
                json.put(key, floatValue);
            }
            return json;
        } catch (Throwable undeclared) {
            // Any JSONException from put propagates unchanged instead of being wrapped.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
