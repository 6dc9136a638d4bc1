package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Copies the captured flag, which may be null, into the payload. Null overwrites any earlier
 * value.
 */
public final class SetFlagAction extends LambdaBase implements UnaryFunction {

    public final Boolean flag;

    @Override
    public final Object invoke(Object o) {
        ((PayloadData) o).enabledFlag = this.flag;
        return UnitObject.INSTANCE;
    }

    public SetFlagAction(Boolean flag) {
        super(1);
        this.flag = flag;
    }
}
