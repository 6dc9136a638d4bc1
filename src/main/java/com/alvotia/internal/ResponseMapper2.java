package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class ResponseMapper2 extends LambdaBase implements UnaryFunction {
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
