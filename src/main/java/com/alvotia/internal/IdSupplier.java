package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdSupplier extends Lambda implements Function0 {
   public static final IdSupplier INSTANCE = new IdSupplier();

   public IdSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return StringRegistry.stringCollectorName.getValue();
   }
}
