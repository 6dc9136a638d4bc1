package com.alvotia.internal;

/**
 * Collector for Credentials: SessionTokenProvider supplies values, JsonCodec stores them, and each
 * createStorage call returns a new NotEqualComparator.
 */
public final class ResultSource implements Collector<Credentials> {
    public final JsonCodec<Credentials> source;
    public final SessionTokenProvider store;

    public ResultSource() {
        SessionTokenProvider sessionTokenProvider = new SessionTokenProvider();
        this.store = sessionTokenProvider;
        this.source = new JsonCodec<>(ResultSerializer.INSTANCE, ResultParser.INSTANCE);
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.source;
    }

    @Override
    public final Responder getSender() {
        return this.store;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final Accumulator<Credentials> createStorage() {
        return new NotEqualComparator<>();
    }
}
