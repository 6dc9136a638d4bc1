package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class StoragePathSupplier extends LambdaBase implements VoidCallback {
   public static final StoragePathSupplier INSTANCE = new StoragePathSupplier();

   public StoragePathSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String) StringRegistry.filesDirKey.getValue();
   }
}
