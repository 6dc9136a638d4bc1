package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Adapts a PayloadData consumer to the untyped function interface. The action's result is
 * discarded and Unit is always returned.
 */
public final class ActionWrapper extends LambdaBase implements UnaryFunction {
    public final UnaryFunction<PayloadData, UnitObject> action;

    public ActionWrapper(UnaryFunction<? super PayloadData, UnitObject> p0) {
        super(1);
        this.action = (UnaryFunction<PayloadData, UnitObject>) p0;
    }

    @Override
    public final Object invoke(Object p0) {
        PayloadData p02 = (PayloadData) p0;
        UnaryFunction<PayloadData, UnitObject> function = this.action;
        function.invoke(p02);
        return UnitObject.INSTANCE;
    }
}
