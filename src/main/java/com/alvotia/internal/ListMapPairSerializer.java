package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListMapPairSerializer extends Lambda implements Function1 {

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
