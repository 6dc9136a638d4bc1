package com.alvotia.internal;

import org.json.JSONException;

// Преобразует объекты T в JSON и обратно
public interface JsonConverter2<T> {
    /**
     * Both directions may throw JSONException on malformed input or values.
     */
    T fromJson(String json) throws JSONException;

    String toJson(T object) throws JSONException;
}
