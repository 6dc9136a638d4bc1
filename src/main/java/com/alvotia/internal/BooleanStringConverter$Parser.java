package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class BooleanStringConverter$Parser extends g43 implements xz1 {

    public static final BooleanStringConverter$Parser INSTANCE =
            new BooleanStringConverter$Parser();

    public BooleanStringConverter$Parser() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String input = (String) value;
        if (input == null) return null;
        return Boolean.valueOf(Boolean.parseBoolean(input));
    }
}
