package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

/**
 * Stateless supplier of the list collector's name, read from the registry each time it is invoked.
 */
public final class ListNameSupplier extends LambdaBase implements VoidCallback {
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
