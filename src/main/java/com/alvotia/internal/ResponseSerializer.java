package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Stateless adapter from ResponseData to its JSON form. The single INSTANCE is shared by every
 * codec.
 */
public final class ResponseSerializer extends LambdaBase implements UnaryFunction {
    public static final ResponseSerializer INSTANCE = new ResponseSerializer();

    public ResponseSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        return ResponseJson.toJson((ResponseData) p0);
    }
}
