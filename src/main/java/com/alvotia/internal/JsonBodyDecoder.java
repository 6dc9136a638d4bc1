package com.alvotia.internal;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UnaryFunction;

public final class JsonBodyDecoder<ResponseType> implements JsonConverter<byte[], ResponseType> {
    public final UnaryFunction<JSONObject, ResponseType> converter;

    public JsonBodyDecoder(ResponseParser responseParser) {
        // This is an unchecked cast, so the parser must take a JSONObject and return ResponseType.
        this.converter = (UnaryFunction<JSONObject, ResponseType>) responseParser;
    }

    @Override
    public final Object decode(Object obj) throws JSONException {
        byte[] bytes = (byte[]) obj;
        boolean isEmpty;
        // A null array is not accepted, because bytes.length is read first.
        if (bytes.length == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // An empty body yields no response object.
        if (!(!isEmpty)) {
            return null;
        }

        // Only an empty array returns null. Any other body goes to the converter, and
        // JSONException propagates.
        return this.converter.invoke(BinaryUtils.toJsonObject(bytes));
    }
}
