package com.alvotia.internal;

public final class EventStore implements Collector<CacheEntryKey> {
    public final AsyncStringResolver resolver = new AsyncStringResolver();
    public final JsonCodec<CacheEntryKey> eventStore = new JsonCodec<>(
        EventSerializer.INSTANCE,
        EventDeserializer.INSTANCE
    );

    @Override
    public final Accumulator<CacheEntryKey> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return eventStore;
    }

    @Override
    public final Endpoint getSender() {
        return resolver;
    }
}
