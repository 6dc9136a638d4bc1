package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

/**
 * Converts a LongPair to JSON. Null fields are left out instead of being written as JSON null.
 */
public final class ToJsonMapper extends Lambda implements Function1 {
    public static final ToJsonMapper INSTANCE = new ToJsonMapper();

    public ToJsonMapper() {
        super(1);
    }

    @Override  // unnamed.UnaryFunction
    public final Object invoke(Object object0) {
        try {
            LongPair pair0 = (LongPair)object0;
            // Unused local. The put calls below read the constant directly.
            String s = StringConstants5.decodedKeyA;
            JSONObject jSONObject0 = new JSONObject();
            Long long0 = pair0.first;
            if(long0 != null) {
                jSONObject0.put(StringConstants5.decodedKeyA, ((long)long0));
            }
            Long long1 = pair0.second;
            if(long1 != null) {
                jSONObject0.put(StringConstants5.decodedKeyB, ((long)long1));
            }
            return jSONObject0;
        }
        catch(Throwable throwable0) {
            // Checked JSON exceptions leave unchanged and undeclared.
            throw rethrow(throwable0);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
