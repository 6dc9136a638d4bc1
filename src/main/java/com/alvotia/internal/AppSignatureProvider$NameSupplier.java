package com.alvotia.internal;

import unnamed.Function0;
import unnamed.LambdaBase;

public final class AppSignatureProvider$NameSupplier extends LambdaBase implements Function0 {
    public static final AppSignatureProvider$NameSupplier INSTANCE = new AppSignatureProvider$NameSupplier();

    public AppSignatureProvider$NameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)ConfigHolder.signatureSource.getValue();
    }
}
