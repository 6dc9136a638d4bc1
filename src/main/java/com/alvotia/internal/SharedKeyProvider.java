package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedKeyProvider extends Lambda implements Function0 {
   public static final SharedKeyProvider INSTANCE = new SharedKeyProvider();

   public SharedKeyProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String)ConfigHolder.sharedKey.getValue();
   }
}
