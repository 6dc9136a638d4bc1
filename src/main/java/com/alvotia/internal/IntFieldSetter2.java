package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class IntFieldSetter2 extends LambdaBase implements UnaryFunction {
  public final int value;

  public IntFieldSetter2(final int value) {
    super(1);
    this.value = value;
  }

  @Override
  public final Object invoke(final Object data) {
    ((PayloadData) data).countValue = value;
    return UnitObject.INSTANCE;
  }
}
