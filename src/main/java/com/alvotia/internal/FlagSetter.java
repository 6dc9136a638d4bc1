package com.alvotia.internal;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Sets rootedFlag on the PayloadData argument to the value captured at construction; returns Unit.
 */
public final class FlagSetter extends Lambda implements Function1 {
    public final boolean enabled;

    public FlagSetter(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object payloadData) {
        ((PayloadData) payloadData).rootedFlag = this.enabled;
        return Unit.INSTANCE;
    }
}
