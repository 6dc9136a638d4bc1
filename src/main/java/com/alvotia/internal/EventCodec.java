package com.alvotia.internal;

public final class EventCodec implements Collector<LogEntry> {
    public final InstallIdProvider converter;
    public final JsonCodec<LogEntry> codecHolder;

    public EventCodec(FeatureFlags caller) {
        this.converter = new InstallIdProvider(caller);
        this.codecHolder = new JsonCodec<>(EventEncoder.INSTANCE, EventDecoder.INSTANCE);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Accumulator<LogEntry> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codecHolder;
    }

    @Override
    public Responder getSender() {
        return this.converter;
    }
}
