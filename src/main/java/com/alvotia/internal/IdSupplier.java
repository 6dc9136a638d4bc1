package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class IdSupplier extends LambdaBase implements VoidCallback {
   public static final IdSupplier INSTANCE = new IdSupplier();

   public IdSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return StringRegistry.stringCollectorName.getValue();
   }
}
