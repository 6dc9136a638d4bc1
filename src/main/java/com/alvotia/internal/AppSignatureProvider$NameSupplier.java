/*
 * Singleton no-argument function that, each time it is invoked, returns the string held by
 * ConfigHolder.signatureSource; AppSignatureProvider uses it to compute its name lazily.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppSignatureProvider$NameSupplier extends Lambda implements Function0 {
    public static final AppSignatureProvider$NameSupplier INSTANCE = new AppSignatureProvider$NameSupplier();

    public AppSignatureProvider$NameSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)ConfigHolder.signatureSource.getValue();
    }
}
