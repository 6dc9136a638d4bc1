/*
 * A no-argument function that returns ConfigHolder's identityEndpointName; its shared instance is
 * the initialiser of IdentityFetcher's lazy name.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyValueSupplier extends Lambda implements Function0 {
    public static final LazyValueSupplier instance = new LazyValueSupplier();

    public LazyValueSupplier() {
        // Arity 0 tells Kotlin's Lambda base that this function takes no arguments, matching
        // Function0.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return (String) com.alvotia.internal.ConfigHolder.identityEndpointName.getValue();
    }
}
