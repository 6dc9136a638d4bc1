package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the responder name, read from ConfigHolder.sourceName.
 */
public final class NameSupplierAlt extends Lambda implements Function0 {
    public static final NameSupplierAlt INSTANCE = new NameSupplierAlt();

    public NameSupplierAlt() {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String)ConfigHolder.sourceName.getValue();
    }
}
