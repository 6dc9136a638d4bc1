package com.alvotia.internal;

public final class DeviceStringProvider implements Collector<String> {
   public final StringResultProvider stringStore;
   public final StringConverter tracker;

   public DeviceStringProvider(KeyAttestation keyAttestation) {
      this.stringStore = new StringResultProvider(keyAttestation);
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
