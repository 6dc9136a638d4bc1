package com.alvotia.internal;

public final class ModelStoreProvider implements Collector<LongPair3> {
   public final PeriodicRefresher modelStore;
   public final JsonCodec<LongPair3> modelSerializer;

   public ModelStoreProvider(JsonConfig prefs, HandlerExecutor executor, StateController lockManager) {
      this.modelStore = new PeriodicRefresher(prefs, executor, lockManager);
      this.modelSerializer = new JsonCodec<>(TimestampJsonSerializer.INSTANCE, RangeParser.instance);
   }

   @Override
   public final Accumulator<LongPair3> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.modelSerializer;
   }

   @Override
   public final Endpoint getSender() {
      return this.modelStore;
   }
}
