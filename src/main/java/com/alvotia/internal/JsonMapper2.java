package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class JsonMapper2 extends Lambda implements Function1 {
  public static final JsonMapper2 INSTANCE =
      new JsonMapper2();

  public JsonMapper2() {
    super(1);
  }

  @Override
  public final Object invoke(final Object json) {
    return EventJson.fromJson((JSONObject) json);
  }
}
