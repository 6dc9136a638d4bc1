package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonCodec<T> implements JsonConverter2<T> {
    public final Function1<T, JSONObject> serializer;
    public final Function1<JSONObject, T> deserializer;

    @SuppressWarnings("unchecked")
    public JsonCodec(Function1<? super T, ? extends JSONObject> serializer, Function1<? super JSONObject, ? extends T> deserializer) {
        this.serializer = (Function1<T, JSONObject>) serializer;
        this.deserializer = (Function1<JSONObject, T>) deserializer;
    }

    @Override
    public final String toJson(T value) {
        String jsonString = null;
        if (value != null) {
            JSONObject jsonObject = (JSONObject) this.serializer.invoke(value);
            jsonString = jsonObject.toString();
        }
        return jsonString;
    }

    @Override
    public final T fromJson(String json) throws JSONException {
        T value = null;
        if (json != null) {
            JSONObject jsonObject = new JSONObject(json);
            value = this.deserializer.invoke(jsonObject);
        }
        return value;
    }
}
