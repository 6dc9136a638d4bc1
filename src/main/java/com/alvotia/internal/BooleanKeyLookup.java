/*
 * Stateless zero-argument function, shared through INSTANCE, that returns StringRegistry's
 * userCodeKey string; BooleanProvider resolves its name lazily through it.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanKeyLookup
extends Lambda
implements Function0 {
    public static final BooleanKeyLookup INSTANCE = new BooleanKeyLookup();

    public BooleanKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.userCodeKey.getValue();
    }
}
