package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class PayloadToJson extends LambdaBase implements UnaryFunction {
  public static final PayloadToJson INSTANCE =
      new PayloadToJson();

  public PayloadToJson() {
    super(1);
  }

  @Override
  public final Object invoke(final Object payload) {
    return PayloadJson.toJson((ProfileFields) payload);
  }
}
