package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Stateless supplier of the memory collector's name, read from the registry each time it is
 * invoked.
 */
public final class MemoryNameSupplier extends LambdaBase implements VoidCallback {
    public static final MemoryNameSupplier INSTANCE;

    public MemoryNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.memoryInfoKey.getValue();
    }

    static {
        MemoryNameSupplier instance = new MemoryNameSupplier();
        INSTANCE = instance;
    }
}
