package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class ResponseMapper extends LambdaBase implements UnaryFunction {
    public static final ResponseMapper instance = new ResponseMapper();

    public ResponseMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object settings) {
    	return EventJson.fromJson((NetworkSettings) settings);
    }
}
