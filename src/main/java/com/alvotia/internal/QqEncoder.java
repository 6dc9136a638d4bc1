package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class QqEncoder extends LambdaBase implements UnaryFunction {
    public static final QqEncoder instance = new QqEncoder();

    public QqEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object helper) {
        return FlagsJsonSerializer.toJson((RequestHelper) helper);
    }
}
