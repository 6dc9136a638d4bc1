/*
 * Provides the Collector pieces for DeviceSnapshot2: a ConfigFetcher as sender, and a JsonCodec
 * pairing the encoder and decoder singletons as storage. The field named encoder holds the sender,
 * not the JSON encoder.
 */
package com.alvotia.internal;

public final class DeviceSnapshotSerializer implements Collector<DeviceSnapshot2> {

    public final ConfigFetcher encoder;
    public final JsonCodec<DeviceSnapshot2> store;

    {
        ConfigFetcher encoder = new ConfigFetcher();
        this.encoder = encoder;
        this.store = new JsonCodec<>(DeviceSnapshotJsonEncoder.INSTANCE, DeviceSnapshotJsonDecoder.INSTANCE);
    }

    @Override
    public Accumulator<DeviceSnapshot2> createStorage() {
        // Returns a fresh accumulator on each call, not a shared one.
        return new NotEqualComparator<>();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled; there is no switch for turning collection off.
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.store;
    }

    @Override
    public Endpoint getSender() {
        return this.encoder;
    }
}
