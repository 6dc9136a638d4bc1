/*
 * A stateless no-argument function that returns the list-name string from StringRegistry.
 * LongListCollector puts it in a lazy holder, so the lookup runs once, on first use.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListNameSupplier extends Lambda implements Function0 {
    public static final ListNameSupplier INSTANCE;

    public ListNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringRegistry.listNameKey();
    }

    static {
        ListNameSupplier instance = new ListNameSupplier();
        INSTANCE = instance;
    }
}
