package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.g43;
import unnamed.xz1;

public final class PayloadSerializer2 extends g43 implements xz1 {
    public static final PayloadSerializer2 INSTANCE = new PayloadSerializer2();

    public PayloadSerializer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        try {
            LongPair3 p = (LongPair3) o;

            JSONObject json = new JSONObject();
            Long sendWindowMs = p.left;
            if (sendWindowMs != null) {
                json.put(ConstantsA.constantOne, sendWindowMs.longValue());
            }
            Long sendJitterMs = p.right;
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
