package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PayloadToJson extends Lambda implements Function1 {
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
