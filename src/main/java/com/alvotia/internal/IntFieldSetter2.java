package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntFieldSetter2 extends Lambda implements Function1 {
  public final int value;

  public IntFieldSetter2(final int value) {
    super(1);
    this.value = value;
  }

  @Override
  public final Object invoke(final Object data) {
    ((PayloadData) data).countValue = value;
    return Unit.INSTANCE;
  }
}
