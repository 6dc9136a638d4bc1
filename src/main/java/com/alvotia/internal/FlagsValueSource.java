/*
 * Supplies the Collector parts for a BooleanPair2 value. The sender is a DeviceIntegrityTask, the
 * storage is a JsonCodec over the flag serializer pair, and each createStorage call returns a
 * fresh NotEqualComparator. The sender and storage are built once, and the same instances are
 * returned on every call.
 */
package com.alvotia.internal;

import java.security.SecureRandom;

public final class FlagsValueSource implements Collector<BooleanPair2> {
  public final DeviceIntegrityTask randomizer;
  public final JsonCodec<BooleanPair2> cache;

  public FlagsValueSource(SecureRandom random, LocationManagerWrapper pkgClassifier, KeyGenerator2 selfCertInfoFetcher, RemoteFlag remoteConfigClient) {
    super();
    // The four constructor arguments go only to DeviceIntegrityTask, and this class keeps no other
    // reference to them.
    this.randomizer = new DeviceIntegrityTask(random, pkgClassifier, selfCertInfoFetcher, remoteConfigClient);
    this.cache = new JsonCodec<>(FlagsSerializer.INSTANCE, FlagsDeserializer.INSTANCE);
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
  public final Responder getSender() {
    return this.randomizer;
  }

  @Override
  public final Accumulator<BooleanPair2> createStorage() {
    return new NotEqualComparator<BooleanPair2>();
  }
}
