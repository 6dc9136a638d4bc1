package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class JsonToEvent extends LambdaBase implements UnaryFunction {
    public static final JsonToEvent INSTANCE = new JsonToEvent();

    public JsonToEvent() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return EventJsonCodec.fromJson((JSONObject) o);
    }
}
