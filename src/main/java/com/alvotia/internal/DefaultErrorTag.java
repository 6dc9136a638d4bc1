package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultErrorTag extends Lambda implements Function0 {
    public static final DefaultErrorTag INSTANCE = new DefaultErrorTag();

    public DefaultErrorTag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return (String) StringRegistry.DEFAULT_ERROR_TAG.getValue();
    }
}
