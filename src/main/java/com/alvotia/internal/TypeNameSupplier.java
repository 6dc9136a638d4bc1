package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class TypeNameSupplier extends LambdaBase implements VoidCallback {

    public static final TypeNameSupplier INSTANCE = new TypeNameSupplier();

    public TypeNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.telephonyTypeName.getValue();
    }
}
