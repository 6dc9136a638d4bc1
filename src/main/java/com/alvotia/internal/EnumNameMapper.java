package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class EnumNameMapper extends LambdaBase implements UnaryFunction {

    public static final EnumNameMapper instance = new EnumNameMapper();

    public EnumNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Returns the declared constant name, so renaming an EventType constant changes this
        // output.
        return ((EventType) obj).name();
    }
}
