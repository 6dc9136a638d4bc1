package com.alvotia.internal;

/**
 * Collector for ListMapPair values. It is always enabled, keeps items in a JSON codec and hands
 * them to md5Hasher for sending.
 */
public final class ParsedCacheModule implements Collector<ListMapPair> {

   public final JsonCodec<ListMapPair> cache;

   public final DeviceSignalCollector2 md5Hasher;

   public ParsedCacheModule(JsonConfig config, PackageInfoProvider packageInfoProvider) {
      this.md5Hasher = new DeviceSignalCollector2(config, packageInfoProvider);
      this.cache = new JsonCodec<ListMapPair>(ListMapPairSerializer.INSTANCE, JsonParser2.INSTANCE);
   }

   @Override
   public final Accumulator<ListMapPair> createStorage() {
      // A fresh, empty store is returned on every call.
      return new NotEqualComparator<ListMapPair>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.cache;
   }

   @Override
   public final Endpoint getSender() {
      return this.md5Hasher;
   }
}
