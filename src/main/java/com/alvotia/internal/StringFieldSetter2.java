package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringFieldSetter2 extends Lambda implements Function1 {
   public final String value;

   public StringFieldSetter2(String value) {
      super(1);
      this.value = value;
   }

   @Override
   public final Object invoke(Object target) {
      ((PayloadData)target).deviceIdentifier = this.value;
      return Unit.INSTANCE;
   }
}
