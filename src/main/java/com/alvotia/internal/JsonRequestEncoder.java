package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.CollectionUtils2;
import unnamed.UnaryFunction;

/**
 * Encodes a request by turning it into a JSONObject with converter and returning the bytes of that
 * JSON text.
 */
public final class JsonRequestEncoder<RequestType> implements JsonConverter<RequestType, byte[]> {
  public final UnaryFunction<? super RequestType, ? extends JSONObject> converter;

  public JsonRequestEncoder(UnaryFunction<? super RequestType, ? extends JSONObject> converter) {
    this.converter = converter;
  }

  @Override
  public byte[] convert(RequestType request) {
    JSONObject json = converter.invoke(request);
    String jsonString = json.toString();
    return CollectionUtils2.encodeToByteArray(jsonString);
  }
}
