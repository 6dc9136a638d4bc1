package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.StringConversions;
import unnamed.UnaryFunction;

public final class StringToLongFunction extends LambdaBase implements UnaryFunction {

    public static final StringToLongFunction INSTANCE = new StringToLongFunction();

    public StringToLongFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null input returns null straight away and never reaches the conversion call.
        return str != null ? StringConversions.toLongOrNull(str) : null;
    }
}
