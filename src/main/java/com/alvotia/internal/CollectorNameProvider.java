package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

/**
 * Supplies the collector name from ConfigHolder, read lazily through nameLazy.
 */
public final class CollectorNameProvider extends g43 implements vz1 {
    public static final CollectorNameProvider INSTANCE = new CollectorNameProvider();

    public CollectorNameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) ConfigHolder.signalCollectorName.getValue();
    }
}
