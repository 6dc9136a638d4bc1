package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

/**
 * Function object that turns one CellInfoRecord into JSON. SignalParser reads this format back.
 */
public final class SignalSerializer extends LambdaBase implements UnaryFunction {
    public static final SignalSerializer INSTANCE = new SignalSerializer();

    public SignalSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        return EventJsonMapper.toJson((CellInfoRecord) p1);
    }
}
