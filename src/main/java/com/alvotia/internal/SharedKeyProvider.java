package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class SharedKeyProvider extends LambdaBase implements VoidCallback {
   public static final SharedKeyProvider INSTANCE = new SharedKeyProvider();

   public SharedKeyProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String)ConfigHolder.sharedKey.getValue();
   }
}
