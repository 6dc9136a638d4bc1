/*
 * Singleton zero-argument supplier that returns the string held in StringRegistry.packageNameKey;
 * StringResultProvider passes it to LazyKt.lazy so its name is computed once.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringResultProvider$NameSupplier extends Lambda implements Function0 {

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
