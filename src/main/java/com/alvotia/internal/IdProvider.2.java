package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdProvider extends Lambda implements Function0 {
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
