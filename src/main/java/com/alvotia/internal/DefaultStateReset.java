package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Shared function that stamps a PayloadData with the session install id. Any other argument type
 * throws ClassCastException.
 */
public final class DefaultStateReset extends LambdaBase implements UnaryFunction {

    public static final DefaultStateReset INSTANCE;

    static {
        DefaultStateReset defaultStateReset = new DefaultStateReset();
        INSTANCE = defaultStateReset;
    }

    public DefaultStateReset() {
        super(1);
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        ((PayloadData) obj).installId = InstallId.sessionUuid;
        return UnitObject.INSTANCE;
    }
}
