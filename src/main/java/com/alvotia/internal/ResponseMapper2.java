package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseMapper2 extends Lambda implements Function1 {
    public static final ResponseMapper2 INSTANCE;

    public ResponseMapper2() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        return SensorSampleJson.toJson((DeviceMetrics) o);
    }

    static {
        INSTANCE = new ResponseMapper2();
    }
}
