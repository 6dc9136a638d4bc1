package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.xz1;

public final class JsonConverter3<T> {
    public final xz1<T, JSONObject> encoder;
    public final xz1<JSONObject, T> decoder;
    public final String name;

    public JsonConverter3(
            xz1<? super T, ? extends JSONObject> encoder, xz1<? super JSONObject, ? extends T> decoder, String name
    ) {
        this.encoder =(xz1<T, JSONObject>) encoder;
        this.decoder =(xz1<JSONObject, T>) decoder;
        this.name = name;
    }
}
