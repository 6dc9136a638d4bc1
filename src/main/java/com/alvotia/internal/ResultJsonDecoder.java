/*
 * Builds a Sample from a JSONObject with four optional fields under the PayloadKeys keys. An
 * absent or null key becomes a null field. The ratio is read as a double and narrowed to float, so
 * a value such as 0.1 becomes the nearest float.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

import org.json.JSONObject;

public final class ResultJsonDecoder extends Lambda implements Function1 {

    public static final ResultJsonDecoder INSTANCE = new ResultJsonDecoder();

    public ResultJsonDecoder() {
        super(1);
    }

    @Override
    public Object invoke(@NonNull final Object input) {
        try {
            JSONObject json = (JSONObject) input;
            @NonNull String key = PayloadKeys.keyOne;
            String label = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadKeys.keyTwo;
            String description = !json.isNull(key) ? json.getString(key) : null;
            key = PayloadKeys.keyThree;
            // getInt accepts any numeric JSON value, and the result is auto-boxed to Integer.
            Integer count = !json.isNull(key) ? json.getInt(key) : null;
            key = PayloadKeys.keyFour;
            Float ratio = !json.isNull(key) ? Float.valueOf((float) json.getDouble(key)) : null;
            return new Sample(label, description, count, ratio);
        } catch (Throwable undeclared) {
            // Passes JSONException and any other error on unchanged through an unchecked cast.
            throw rethrow(undeclared);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
