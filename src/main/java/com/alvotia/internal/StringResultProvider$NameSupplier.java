package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

public final class StringResultProvider$NameSupplier extends g43 implements vz1 {

    public static final StringResultProvider$NameSupplier INSTANCE =
            new StringResultProvider$NameSupplier();

    public StringResultProvider$NameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.packageNameKey.getValue();
    }
}
