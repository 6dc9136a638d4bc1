/*
 * Encodes a request by turning it into a JSONObject with the supplied function, then encoding that
 * JSON text as UTF-8 bytes with Kotlin's encodeToByteArray.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class JsonRequestEncoder<RequestType> implements JsonConverter<RequestType, byte[]> {
  public final Function1<? super RequestType, ? extends JSONObject> converter;

  public JsonRequestEncoder(Function1<? super RequestType, ? extends JSONObject> converter) {
    this.converter = converter;
  }

  @Override
  public byte[] convert(RequestType request) {
    JSONObject json = converter.invoke(request);
    String jsonString = json.toString();
    return StringsKt.encodeToByteArray(jsonString);
  }
}
