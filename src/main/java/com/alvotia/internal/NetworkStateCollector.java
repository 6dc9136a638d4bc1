package com.alvotia.internal;

/**
 * Collects StringPair4 records from NetworkStateSource. They are stored as JSON through
 * ToJsonMapper2 and FromJsonMapper2.
 */
public final class NetworkStateCollector implements Collector<StringPair4> {
    public final NetworkStateSource provider;
    public final JsonCodec<StringPair4> codec;

    public NetworkStateCollector(NetworkMonitor monitor) {
        this.provider = new NetworkStateSource(monitor);
        this.codec = new JsonCodec<StringPair4>(ToJsonMapper2.INSTANCE, FromJsonMapper2.INSTANCE);
    }

    @Override
    public final Accumulator<StringPair4> createStorage() {
        // Each call returns a new, separate accumulator.
        return new NotEqualComparator<StringPair4>();
    }

    @Override
    public final boolean isEnabled() {
        // This collector has no off switch.
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Responder getSender() {
        return this.provider;
    }
}
