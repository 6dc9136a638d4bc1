package com.alvotia.internal;

public final class EventSourceProvider implements Collector<ListPair> {
    public final EnvironmentScanner eventStore;
    public final JsonCodec<ListPair> eventQueue;

    public EventSourceProvider(final JsonConfig keyCache, final FileUtils androidDeviceService, final UserAgentProvider2 resourceStore) {
        final ConfigKeys policyManager = new ConfigKeys(keyCache);
        this.eventStore = new EnvironmentScanner(androidDeviceService, resourceStore, policyManager);
        this.eventQueue = new JsonCodec<>(EventKeyExtractor.INSTANCE, EventJsonParser.INSTANCE);
    }

    @Override
    public final Accumulator<ListPair> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.eventQueue;
    }

    @Override
    public final Endpoint getSender() {
        return this.eventStore;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
