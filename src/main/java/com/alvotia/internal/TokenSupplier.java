/*
 * No-argument function that returns the name held by JourneyIdProvider's lazy value, cast to
 * String; it supplies TokenFetcher's lazily computed name.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TokenSupplier extends Lambda implements Function0 {
    public static final TokenSupplier INSTANCE = new TokenSupplier();

    public TokenSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) JourneyIdProvider.lazyName.getValue();
    }
}
