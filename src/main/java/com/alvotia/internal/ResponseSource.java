/*
 * Supplies the collection setup for ResponseData. It is always enabled, reports through the given
 * ResultReporter, and converts with a JSON codec built from the shared serializer and
 * deserializer. It accumulates with an AlwaysEqualComparator. Each instance builds its own codec
 * and accumulator once, at construction.
 */
package com.alvotia.internal;

public final class ResponseSource implements Collector<ResponseData> {
    public final ResultReporter reporter;

    public final JsonCodec<ResponseData> codec;

    public final AlwaysEqualComparator<ResponseData> accumulator;

    public ResponseSource(ResultReporter reporter) {
        this.reporter = reporter;
        this.codec = new JsonCodec<>(ResponseSerializer.INSTANCE, ResponseDeserializer.INSTANCE);
        this.accumulator = new AlwaysEqualComparator<>();
    }

    @Override
    public final Accumulator getAccumulator() {
        return this.accumulator;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getConverter() {
        return this.codec;
    }

    @Override
    public final Endpoint getEndpoint() {
        return this.reporter;
    }
}
