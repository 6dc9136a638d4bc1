package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Sets PayloadData.installId to the captured name, overwriting any earlier value.
 */
public final class StringFieldSetter4 extends LambdaBase implements UnaryFunction {
    public final String name;

    public StringFieldSetter4(String str) {
        super(1);
        this.name = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PayloadData payloadData = (PayloadData) obj;
        payloadData.installId = this.name;
        return UnitObject.INSTANCE;
    }
}
