/*
 * Stateless one-argument function, shared through INSTANCE, that casts its argument to
 * ClientProfile and returns SignalJsonCodec.toJson of it.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultMapper
extends Lambda
implements Function1 {
    public static final ResultMapper INSTANCE = new ResultMapper();

    public ResultMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object clientProfile) {
        return SignalJsonCodec.toJson((ClientProfile)clientProfile);
    }
}
