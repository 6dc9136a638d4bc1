package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the collector name from ConfigHolder, read lazily through nameLazy.
 */
public final class CollectorNameProvider extends Lambda implements Function0 {
    public static final CollectorNameProvider INSTANCE = new CollectorNameProvider();

    public CollectorNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.signalCollectorName.getValue();
    }
}
