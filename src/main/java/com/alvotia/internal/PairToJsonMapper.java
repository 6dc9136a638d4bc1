/*
 * A stateless singleton encoder that writes an IntLongPair's code and timestamp into a fresh
 * JSONObject under two keys taken from EncryptedStrings.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PairToJsonMapper extends Lambda implements Function1 {
    public static final PairToJsonMapper INSTANCE;

    public PairToJsonMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            IntLongPair pair = (IntLongPair) o;
            JSONObject json = new JSONObject();
            // put replaces any earlier value under the same key, so if both key strings were equal
            // only the timestamp would remain.
            json.put(EncryptedStrings.firstSecret, pair.code);
            json.put(EncryptedStrings.secondSecret, pair.timestamp);
            return json;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        PairToJsonMapper instance = new PairToJsonMapper();
        INSTANCE = instance;
    }
}
