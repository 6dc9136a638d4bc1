/*
 * Stateless zero-argument function, shared through INSTANCE, that returns StringRegistry's rdKey
 * string; BatteryStateProvider resolves its name lazily through it.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultKeyLookup
extends Lambda
implements Function0 {
    public static final DefaultKeyLookup INSTANCE = new DefaultKeyLookup();

    public DefaultKeyLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String)StringRegistry.rdKey.getValue();
    }
}
