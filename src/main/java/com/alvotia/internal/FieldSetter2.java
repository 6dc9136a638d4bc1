package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class FieldSetter2 extends LambdaBase implements UnaryFunction {
  public FieldSetter2(int value) {
    super(1);
    this.value = value;
  }
  
  @Override
  public final Object invoke(Object p1) {
    PayloadData data = (PayloadData) p1;
    data.threshold = value;
    return UnitObject.INSTANCE;
  }
  
  public final int value;
}
