package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SystemInfoTypeSupplier extends Lambda implements Function0 {

    public static final SystemInfoTypeSupplier INSTANCE = new SystemInfoTypeSupplier();

    public SystemInfoTypeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.systemInfoTypeName.getValue();
    }
}
