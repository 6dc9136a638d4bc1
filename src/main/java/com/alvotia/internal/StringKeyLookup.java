/*
 * Stateless zero-argument function, shared through INSTANCE, that returns StringRegistry's
 * stringKey entry on each call.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StringKeyLookup
extends Lambda
implements Function0 {
    public static final StringKeyLookup INSTANCE = new StringKeyLookup();

    public StringKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.stringKey.getValue();
    }
}
