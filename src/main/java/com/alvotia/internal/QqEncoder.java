package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QqEncoder extends Lambda implements Function1 {
    public static final QqEncoder instance = new QqEncoder();

    public QqEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object helper) {
        return FlagsJsonSerializer.toJson((RequestHelper) helper);
    }
}
