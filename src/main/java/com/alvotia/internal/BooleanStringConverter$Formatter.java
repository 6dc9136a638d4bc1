package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class BooleanStringConverter$Formatter extends g43 implements xz1 {

    public static final BooleanStringConverter$Formatter INSTANCE =
            new BooleanStringConverter$Formatter();

    public BooleanStringConverter$Formatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Boolean b = (Boolean) value;
        return b != null ? b.toString() : null;
    }
}
