package com.alvotia.internal;

public final class TokenModule implements Collector<String> {

    public final TokenProvider store;
    public final StringConverter serializer;

    public TokenModule(PlayServicesChecker collector) {
        this.store = new TokenProvider(collector);
        this.serializer = new StringConverter();
    }

    @Override
    public final Accumulator<String> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() { return true; }

    @Override
    public final JsonConverter2 getStorage() {
        return this.serializer;
    }

    @Override
    public final Endpoint getSender() {
        return this.store;
    }

}
