package com.alvotia.internal;

/**
 * Collector for string values. It is never enabled, and each spec owns its own StringConverter.
 */
public final class StringSpec implements Collector<String> {
    public final TokenHolder source;
    public final StringConverter store;

    public StringSpec(TokenHolder tokenHolder) {
        this.source = tokenHolder;
        this.store = new StringConverter();
    }

    @Override
    public final Accumulator<String> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.store;
    }

    @Override
    public final Responder getSender() {
        return this.source;
    }
}
