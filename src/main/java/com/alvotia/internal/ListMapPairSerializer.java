package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class ListMapPairSerializer extends LambdaBase implements UnaryFunction {

   /**
    * Stateless, so one shared INSTANCE is enough.
    */
   public static final ListMapPairSerializer INSTANCE = new ListMapPairSerializer();

   public ListMapPairSerializer() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // Any value that is not a ListMapPair fails with ClassCastException.
      return PayloadSerializer.serialize((ListMapPair) value);
   }
}
