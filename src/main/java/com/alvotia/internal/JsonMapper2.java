package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class JsonMapper2 extends LambdaBase implements UnaryFunction {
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
