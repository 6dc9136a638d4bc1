package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class JsonParserFunction extends LambdaBase implements UnaryFunction {
    public static final JsonParserFunction INSTANCE = new JsonParserFunction();

    public JsonParserFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        return SignalJsonCodec.fromJson((JSONObject) json);
    }
}
