package com.alvotia.internal;

import org.json.JSONException;

public interface JsonConverter<T, R> {
    R convert(T input) throws JSONException;
}
