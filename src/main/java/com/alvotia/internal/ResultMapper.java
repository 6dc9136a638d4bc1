package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class ResultMapper
extends LambdaBase
implements UnaryFunction {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object clientProfile) {
        return SignalJsonCodec.toJson((ClientProfile)clientProfile);
    }
}
