package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class StringFieldSetter2 extends LambdaBase implements UnaryFunction {
   public final String value;

   public StringFieldSetter2(String value) {
      super(1);
      this.value = value;
   }

   @Override
   public final Object invoke(Object target) {
      ((PayloadData)target).deviceIdentifier = this.value;
      return UnitObject.INSTANCE;
   }
}
