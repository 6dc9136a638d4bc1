package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Predicate that accepts every DeviceMetrics and ignores its contents.
 */
public final class AlwaysTrueAction extends LambdaBase implements UnaryFunction {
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
        AlwaysTrueAction instance = new AlwaysTrueAction();
        INSTANCE = instance;
    }
}
