package com.alvotia.internal;

public final class StringStoreProvider implements Collector<String> {
   public final FilesDirPathProvider stringStore;
   public final StringConverter tracker;

   public StringStoreProvider(ContextHolder2 contextHolder) {
      this.stringStore = new FilesDirPathProvider(contextHolder);
      this.tracker = new StringConverter();
   }

   @Override
   public final Accumulator<String> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.tracker;
   }

   @Override
   public final Endpoint getSender() {
      return this.stringStore;
   }
}
