package com.alvotia.internal;

/**
 * Always enabled. IdentityFetcher is the sender and a JSON codec handles StringPair3. Each
 * createStorage call returns a new accumulator.
 */
public final class EventCodec2 implements Collector<StringPair3> {
    public final IdentityFetcher serializer;
    public final JsonCodec<StringPair3> codec;

    public EventCodec2(MediaDrmProperties fetcher, JsonConfig settings) {
        this.serializer = new IdentityFetcher(fetcher, settings);
        this.codec = new JsonCodec<StringPair3>(EventToJson.INSTANCE, JsonToEvent.INSTANCE);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Responder getSender() {
        return this.serializer;
    }

    @Override
    public final Accumulator<StringPair3> createStorage() {
        return new NotEqualComparator<>();
    }
}
