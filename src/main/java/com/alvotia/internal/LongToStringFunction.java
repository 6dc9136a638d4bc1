package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class LongToStringFunction extends LambdaBase implements UnaryFunction {

    public static final LongToStringFunction INSTANCE = new LongToStringFunction();

    public LongToStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // A null Long selects String.valueOf(Object), which returns the text "null", not a null
        // reference.
        return String.valueOf((Long) obj);
    }
}
