package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the responder name, read from ConfigHolder.nameConfig.
 */
public final class NameSupplier extends Lambda implements Function0 {
    public static final NameSupplier INSTANCE = new NameSupplier();

    public NameSupplier() {
        super(0);
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return (String)ConfigHolder.nameConfig.getValue();
    }
}
