/*
 * A shared, stateless one-argument function that casts its argument to DeviceMetrics and answers
 * true whatever those metrics hold.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueAction extends Lambda implements Function1 {
    public static final AlwaysTrueAction INSTANCE;

    public AlwaysTrueAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DeviceMetrics metrics = (DeviceMetrics) o;
        return Boolean.TRUE;
    }

    static {
        INSTANCE = new AlwaysTrueAction();
    }
}
