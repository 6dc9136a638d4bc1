package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class SystemInfoTypeSupplier extends LambdaBase implements VoidCallback {

    public static final SystemInfoTypeSupplier INSTANCE = new SystemInfoTypeSupplier();

    public SystemInfoTypeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.systemInfoTypeName.getValue();
    }
}
