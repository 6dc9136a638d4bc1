/*
 * A stateless no-argument function that returns the memory-info name from StringRegistry.
 * MemoryInfoCollector wraps it in a lazy holder, so the value is looked up once, on first request.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MemoryNameSupplier extends Lambda implements Function0 {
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
