/*
 * Singleton one-argument function that casts its argument to JSONObject and decodes it with
 * SignalJsonCodec.fromJson; RequestHolder uses it as the decoding side of its JsonCodec.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;


public final class JsonRequestMapper extends Lambda implements Function1 {
    public static final JsonRequestMapper INSTANCE = new JsonRequestMapper();

    public JsonRequestMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        return SignalJsonCodec.fromJson((JSONObject) json);
    }
}
