package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class NameSetter extends LambdaBase implements UnaryFunction {

    public final String name;

    public NameSetter(String name) {
        super(1);
        this.name = name;
    }

    @Override
    public final Object invoke(Object p1) {
        ((PayloadData) p1).packageName = this.name;
        return UnitObject.INSTANCE;
    }

}
