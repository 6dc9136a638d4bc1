package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoragePathSupplier extends Lambda implements Function0 {
   public static final StoragePathSupplier INSTANCE = new StoragePathSupplier();

   public StoragePathSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String) StringRegistry.filesDirKey.getValue();
   }
}
