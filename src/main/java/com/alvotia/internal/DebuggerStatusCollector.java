package com.alvotia.internal;

/**
 * This collector is always enabled. Values are compared through NotEqualComparator and stored as
 * JSON by the BoolPair codec.
 */
public final class DebuggerStatusCollector implements Collector<BoolPair> {

    public final DebuggerStatusSource descriptor;
    public final JsonCodec<BoolPair> serializer;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public DebuggerStatusCollector(DebuggableChecker debuggableChecker) {
        this.descriptor = new DebuggerStatusSource(debuggableChecker);
        this.serializer = new JsonCodec<>(BoolPairJsonWriter.INSTANCE, BoolPairJsonReader.INSTANCE);
    }

    @Override
    public final Accumulator<BoolPair> createStorage() {
        // Each call returns a new accumulator; none is shared between calls.
        return new NotEqualComparator<>();
    }

    @Override
    public final JsonConverter2 getStorage() {
        return serializer;
    }

    @Override
    public final Responder getSender() {
        return descriptor;
    }
}
