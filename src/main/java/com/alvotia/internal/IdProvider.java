package com.alvotia.internal;

import unnamed.Function0;
import unnamed.LambdaBase;

/**
 * Supplies TimingCollector's name from ConfigHolder, read on first getName2 call.
 */
public final class IdProvider extends LambdaBase implements Function0 {
    public IdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.timingName.getValue();
    }

    public static final IdProvider INSTANCE = new IdProvider();
}
