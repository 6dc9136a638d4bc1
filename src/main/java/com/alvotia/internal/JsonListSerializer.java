package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores a list as one JSON object holding an array under key, for example {"key":[{...},{...}]}.
 * A null value maps to null in both directions.
 */
public final class JsonListSerializer<T> implements JsonConverter2 {
    public final Function1<T, JSONObject> toJson;
    public final Function1<JSONObject, T> fromJson;
    public final String key;

    public JsonListSerializer(Function1<? super T, ? extends JSONObject> toJson, Function1<? super JSONObject, ? extends T> fromJson, String key) {
        this.toJson = (Function1<T, JSONObject>) toJson;
        this.fromJson = (Function1<JSONObject, T>) fromJson;
        this.key = key;
    }

    @Override
    public final String toJson(Object o) throws JSONException {
        List list = (List) o;
        if (list != null) {
            JSONArray jarr = new JSONArray();
            for (Object object : list) {
                jarr.put(this.toJson.invoke((T) object));
            }
            return new JSONObject().put(this.key, jarr).toString();
        }
        return null;
    }

    @Override
    public final Object fromJson(String json) throws JSONException {
        if (json != null) {
            JSONObject obj = new JSONObject(json);
            // If the key is missing or not an array, the result is null, not an empty list. An
            // element that is not an object makes getJSONObject throw.
            JSONArray jsonArr = obj.optJSONArray(this.key);
            if (jsonArr != null) {
                List arr = new ArrayList();
                int length = jsonArr.length();
                for (int i = 0; i < length; i++) {
                    arr.add(this.fromJson.invoke(jsonArr.getJSONObject(i)));
                }
                return arr;
            }
        }
        return null;
    }
}
