package com.alvotia.internal;

/**
 * Collector for ResultPair. It sends through the given source and stores through a JSON codec
 * built from the pair serializer and deserializer.
 */
public final class ResultPairStore implements Collector<ResultPair> {
    public final LazyStringSource client;

    public final JsonCodec<ResultPair> cache;

    public final AlwaysEqualComparator<ResultPair> queue;

    public ResultPairStore(LazyStringSource lazyDnsStore) {
        this.client = lazyDnsStore;
        this.cache = new JsonCodec<>(ResultPairSerializer.INSTANCE, ResultPairDeserializer.INSTANCE);
        this.queue = new AlwaysEqualComparator<>();
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.cache;
    }

    @Override
    public final Endpoint getSender() {
        return this.client;
    }

    @Override
    public final Accumulator createStorage() {
        // The same instance is returned on every call.
        return this.queue;
    }

    @Override
    public final boolean isEnabled() {
        // Always enabled, with no condition.
        return true;
    }
}
