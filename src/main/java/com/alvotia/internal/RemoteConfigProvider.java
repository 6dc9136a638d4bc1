package com.alvotia.internal;

public final class RemoteConfigProvider implements Collector<ConfigBundle> {

    public final JsonCodec<ConfigBundle> cache;
    public final RemoteConfigFetcher requestFetcher;

    public RemoteConfigProvider(JsonConfig preferences, Hasher tokenGenerator, ProcessFileReader assetSource) {
        this.requestFetcher = new RemoteConfigFetcher(preferences, tokenGenerator, new KeyValueParser(), assetSource);
        this.cache = new JsonCodec<>(RemoteConfigEncoder.INSTANCE, RemoteConfigParser.INSTANCE);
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
        return this.requestFetcher;
    }

    @Override
    public final Accumulator<ConfigBundle> createStorage() {
        return new NotEqualComparator<>();
    }
}
