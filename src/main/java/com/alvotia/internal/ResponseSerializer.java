/*
 * Shared, stateless function that turns ResponseData into JSON by delegating to
 * ResponseJson.toJson; ResponseSource pairs it with ResponseDeserializer in one codec.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseSerializer extends Lambda implements Function1 {
    public static final ResponseSerializer INSTANCE = new ResponseSerializer();

    public ResponseSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object data) {
        return ResponseJson.toJson((ResponseData) data);
    }
}
