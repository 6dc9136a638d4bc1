/*
 * Converts a LongPair3 into a JSON object, writing each of its two Long fields only when it is
 * non-null, so a pair of nulls gives an empty object.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class TimestampJsonSerializer extends Lambda implements Function1 {
    public static final TimestampJsonSerializer INSTANCE = new TimestampJsonSerializer();

    public TimestampJsonSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        try {
            LongPair3 pair = (LongPair3) input;
            JSONObject json = new JSONObject();
            Long firstValue = pair.first;
            // The key is left out rather than written as JSON null, so readers checking isNull see
            // absence either way.
            if (firstValue != null) {
                json.put(LongPair3Json.FIRST_KEY, firstValue.longValue());
            }
            Long secondValue = pair.second;
            if (secondValue != null) {
                json.put(LongPair3Json.SECOND_KEY, secondValue.longValue());
            }
            return json;
        } catch (Throwable error) {
            // Rethrows a JSONException, or a ClassCastException from a wrong input type,
            // unchanged.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
