package com.alvotia.internal;

public final class IntegerStoreProvider implements Collector<Integer> {
   public final SessionIdProvider counter = new SessionIdProvider();
   public final IntegerStringCodec timer = new IntegerStringCodec();

   @Override
   public final Accumulator<Integer> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.timer;
   }

   @Override
   public final Endpoint getSender() {
      return this.counter;
   }
}
