package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class PayloadSerializer2 extends Lambda implements Function1 {
    public static final PayloadSerializer2 INSTANCE = new PayloadSerializer2();

    public PayloadSerializer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            LongPair3 p = (LongPair3) o;

            JSONObject json = new JSONObject();
            Long sendWindowMs = p.param0;
            if (sendWindowMs != null) {
                json.put(ConstantsA.constantOne, sendWindowMs.longValue());
            }
            Long sendJitterMs = p.param1;
            if (sendJitterMs != null) {
                json.put(ConstantsA.constantTwo, sendJitterMs.longValue());
            }
            return json;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
