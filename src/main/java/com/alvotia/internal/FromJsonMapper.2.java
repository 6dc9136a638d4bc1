package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Reverses ToJsonMapper. A key that is missing or holds JSON null becomes a null field.
 */
public final class FromJsonMapper extends Lambda implements Function1 {
    public static final FromJsonMapper INSTANCE = new FromJsonMapper();

    public FromJsonMapper() {
        super(1);
    }

    @Override  // unnamed.UnaryFunction
    public final Object invoke(Object object0) {
        try {
            JSONObject jSONObject0 = (JSONObject)object0;
            String s = StringConstants5.decodedKeyA;
            // getLong throws JSONException for a value that is not numeric. That exception is
            // rethrown below.
            Long long0 = jSONObject0.isNull(s) ? null : ((long)jSONObject0.getLong(s));
            String s1 = StringConstants5.decodedKeyB;
            return new LongPair(long0, jSONObject0.isNull(s1) ? null : ((long)jSONObject0.getLong(s1)));
        }
        catch(Throwable throwable0) {
            throw rethrow(throwable0);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
