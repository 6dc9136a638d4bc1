package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.Function1;
import unnamed.Lambda;

/**
 * Inverse of RequestDataMapper: the argument must be a JSONObject, then SignalJsonCodec.fromJson
 * does the work.
 */
public final class JsonRequestMapper extends Lambda implements Function1 {
    public static final JsonRequestMapper INSTANCE = new JsonRequestMapper();

    public JsonRequestMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object jSONObject) {
        return SignalJsonCodec.fromJson((JSONObject) jSONObject);
    }
}
