package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeNameSupplier extends Lambda implements Function0 {

    public static final TypeNameSupplier INSTANCE = new TypeNameSupplier();

    public TypeNameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.telephonyTypeName.getValue();
    }
}
