package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NameProvider extends Lambda implements Function0 {

    public static final NameProvider INSTANCE = new NameProvider();

    public NameProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return StringRegistry.nameKey.getValue();
    }

}
