package com.alvotia.internal;

import androidx.annotation.NonNull;

/**
 * Collector for Sample values: DisplayInfoCollector sends them, the JSON codec stores them, and
 * each createStorage call returns a new NotEqualComparator.
 */
public final class ResultSerializer implements Collector<Sample> {

    public final DisplayInfoCollector serializer;
    public final JsonCodec<Sample> codec;

    public ResultSerializer(@NonNull final DisplayInfo displayInfo) {
        this.serializer = new DisplayInfoCollector(displayInfo);
        this.codec = new JsonCodec<>(ResultJsonEncoder.INSTANCE, ResultJsonDecoder.INSTANCE);
    }

    @Override
    public Accumulator<Sample> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public Endpoint getSender() {
        return this.serializer;
    }
}
