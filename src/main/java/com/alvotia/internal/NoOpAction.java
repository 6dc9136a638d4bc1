package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnitObject;
import unnamed.VoidCallback;

/**
 * Stateless callback that does nothing and returns Unit, so a single shared instance serves all
 * callers.
 */
public final class NoOpAction extends LambdaBase implements VoidCallback {
    public static final NoOpAction INSTANCE;

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitObject.INSTANCE;
    }

    static {
        NoOpAction instance = new NoOpAction();
        INSTANCE = instance;
    }
}
