package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonParserFunction extends Lambda implements Function1 {
    public static final JsonParserFunction INSTANCE = new JsonParserFunction();

    public JsonParserFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object json) {
        return SignalJsonCodec.fromJson((JSONObject) json);
    }
}
