/*
 * Converts a raw response body into a typed result: BinaryUtils turns the bytes into a JSONObject,
 * which is then passed to the parser function supplied at construction.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonBodyDecoder<ResponseType> implements JsonConverter<byte[], ResponseType> {
    public final Function1<JSONObject, ResponseType> converter;

    public JsonBodyDecoder(ResponseParser responseParser) {
        this.converter = (Function1<JSONObject, ResponseType>) responseParser;
    }

    @Override
    public final ResponseType convert(byte[] bytes) throws JSONException {
        boolean isEmpty;
        if (bytes.length == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }

        // An empty body yields no response object.
        if (!(!isEmpty)) {
            return null;
        }

        // Only non-empty bodies reach the parser, so it never has to handle a missing object.
        return this.converter.invoke(BinaryUtils.bytesToJson(bytes));
    }
}
