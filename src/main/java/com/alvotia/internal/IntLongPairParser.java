package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Parses a JSONObject into an IntLongPair. Both fields are required.
 */
public final class IntLongPairParser extends Lambda implements Function1 {
    public static final IntLongPairParser INSTANCE = new IntLongPairParser();

    public IntLongPairParser() {
        super(1);
    }

    /**
     * A missing key, or an explicit JSON null for either field, throws IllegalArgumentException
     * instead of defaulting to zero.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            String firstKey = EncryptedStrings.firstSecret;
            if (!json.isNull(firstKey)) {
                int first = json.getInt(firstKey);
                String secondKey = EncryptedStrings.secondSecret;
                if (!json.isNull(secondKey)) {
                    return new IntLongPair(first, json.getLong(secondKey));
                }
                throw new IllegalArgumentException("Non-nullable field missing in JSON.");
            }
            throw new IllegalArgumentException("Non-nullable field missing in JSON.");
        } catch (Throwable thrown) {
            // Any exception, including a checked JSONException from getInt or getLong, propagates
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
