package com.alvotia.internal;

import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;

/**
 * Adapts a one-argument function over PayloadData to xz1.
 */
public final class ResultCallback3 extends g43 implements xz1 {
    public final xz1<PayloadData, sh6> function;

    public ResultCallback3(xz1<? super PayloadData, sh6> function) {
        super(1);
        this.function = (xz1<PayloadData, sh6>) function;
    }

    /**
     * A value that is not a PayloadData throws ClassCastException. The wrapped function's result
     * is discarded in favour of sh6.a.
     */
    public final Object invoke(Object value) {
        PayloadData data = (PayloadData) value;
        this.function.invoke(data);
        return sh6.a;
    }
}
