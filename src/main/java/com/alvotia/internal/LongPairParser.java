package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class LongPairParser extends Lambda implements Function1 {
    public static final LongPairParser INSTANCE = new LongPairParser();

    public LongPairParser() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            JSONObject json = (JSONObject) obj;
            // Each key maps to null on its own when missing or JSON null. getLong throws
            // JSONException when a value can't be read as a long.
            return new LongPair3(!json.isNull(LongPairKeys.constantOne) ? Long.valueOf(json.getLong(LongPairKeys.constantOne)) : null, !json.isNull(LongPairKeys.constantTwo) ? Long.valueOf(json.getLong(LongPairKeys.constantTwo)) : null);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
