package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RequestFlagsEncoder extends Lambda implements Function1 {
    public static final RequestFlagsEncoder instance = new RequestFlagsEncoder();

    public RequestFlagsEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object helper) {
        return FlagsJsonSerializer.toJson((RequestHelper) helper);
    }
}
