/*
 * Singleton one-argument function that casts its argument to ClientProfile and encodes it with
 * SignalJsonCodec.toJson; RequestHolder uses it as the encoding side of its JsonCodec.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


public final class RequestDataMapper extends Lambda implements Function1 {
    public static final RequestDataMapper INSTANCE = new RequestDataMapper();

    public RequestDataMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object clientProfile) {
        return SignalJsonCodec.toJson((ClientProfile) clientProfile);
    }
}
