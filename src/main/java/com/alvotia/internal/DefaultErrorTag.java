package com.alvotia.internal;

import unnamed.g43;
import unnamed.vz1;

public final class DefaultErrorTag extends g43 implements vz1 {
    public static final DefaultErrorTag INSTANCE = new DefaultErrorTag();

    public DefaultErrorTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String value = (String) StringRegistry.DEFAULT_ERROR_TAG.getValue();
        return value;
    }
}
