package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeySupplier extends Lambda implements Function0 {
   public static final KeySupplier INSTANCE = new KeySupplier();

   public KeySupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return StringRegistry.environmentScannerName.getValue();
   }
}
