package com.alvotia.internal;

public final class FlagsStoreProvider implements Collector<BooleanPair3> {
   public final DeviceStateProvider flagsStore;
   public final JsonCodec<BooleanPair3> flagsModel;

   public FlagsStoreProvider(CellScanner telephonyManagerProvider, RemoteFlag rootDetectionWrapper) {
      this.flagsStore = new DeviceStateProvider(telephonyManagerProvider, rootDetectionWrapper);
      this.flagsModel = new JsonCodec<>(FlagsJsonSerializer.INSTANCE, FlagsJsonDeserializer.INSTANCE);
   }

   @Override
   public final Accumulator<BooleanPair3> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return true;
   }

   @Override
   public final JsonConverter2 getStorage() {
      return this.flagsModel;
   }

   @Override
   public final Endpoint getSender() {
      return this.flagsStore;
   }
}
