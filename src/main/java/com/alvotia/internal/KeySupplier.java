package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class KeySupplier extends LambdaBase implements VoidCallback {
   public static final KeySupplier INSTANCE = new KeySupplier();

   public KeySupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return StringRegistry.environmentScannerName.getValue();
   }
}
