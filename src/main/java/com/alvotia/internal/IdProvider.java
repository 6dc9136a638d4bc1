package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies TimingCollector's name from ConfigHolder, read on first getName2 call.
 */
public final class IdProvider extends Lambda implements Function0 {
    public IdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.timingName.getValue();
    }

    public static final IdProvider INSTANCE = new IdProvider();
}
