package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.VoidCallback;

public final class ValueLoader extends LambdaBase implements VoidCallback {

   public static final ValueLoader INSTANCE = new ValueLoader();


   public ValueLoader() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (String)StringRegistry.sharedValue.getValue();
   }
}
