/*
 * One-argument function that sets the given PayloadData's rootedFlag to the boolean captured at
 * construction and returns Unit; the argument must be a PayloadData or the cast throws.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;


public final class FlagSetter extends Lambda implements Function1 {
    public final boolean enabled;

    public FlagSetter(boolean enabled) {
        super(1);
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).rootedFlag = this.enabled;
        return Unit.INSTANCE;
    }
}
