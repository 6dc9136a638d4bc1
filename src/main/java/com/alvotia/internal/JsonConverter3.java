package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

public final class JsonConverter3<T> {
    public final Function1<T, JSONObject> encoder;
    public final Function1<JSONObject, T> decoder;
    public final String name;

    public JsonConverter3(
            Function1<? super T, ? extends JSONObject> encoder, Function1<? super JSONObject, ? extends T> decoder, String name
    ) {
        this.encoder =(Function1<T, JSONObject>) encoder;
        this.decoder =(Function1<JSONObject, T>) decoder;
        this.name = name;
    }
}
