package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class IdProvider extends LambdaBase implements VoidCallback {
   public static final IdProvider INSTANCE = new IdProvider();

   public IdProvider() {
      super(0);
   }

   /**
    * Lazy initializer that supplies StringRegistry's id as the collector name.
    */
   @Override
   public final Object invoke() {
      return StringRegistry.getId();
   }
}
