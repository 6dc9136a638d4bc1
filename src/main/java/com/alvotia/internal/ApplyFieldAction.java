package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Applies a {@link ValueHolder}'s value to the
 * {@link PayloadData} being assembled.
 */
public final class ApplyFieldAction extends LambdaBase implements UnaryFunction {
    public final ValueHolder<?> field;

    public ApplyFieldAction(ValueHolder<?> field) {
        super(1);
        this.field = field;
    }

    @Override
    public final Object invoke(Object p1) {
        PayloadData data = (PayloadData)p1;
        field.setCallback(data);
        return UnitObject.INSTANCE;
    }
}
