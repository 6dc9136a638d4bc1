package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a list written by ListToJsonMapper: the items in the array under the codec's name, each
 * decoded by the codec. A missing array gives an empty list.
 */
public final class Priority extends Lambda implements Function1 {
    public final JsonConverter3 codec;

    public Priority(JsonConverter3 codec) {
        super(1);
        this.codec = codec;
    }

    @Override
    public final Object invoke(Object json) {
        JSONArray array = ((JSONObject) json).optJSONArray(this.codec.name);
        List<Object> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(this.codec.decoder.invoke(array.optJSONObject(i)));
        }
        return items;
    }
}
