package com.alvotia.internal;

/**
 * Boolean-typed {@link Collector} that wraps a {@link DebugPortProbe} sender
 * and a {@link BooleanStringConverter} storage.
 */
public final class BooleanSignalProvider implements Collector<Boolean> {
    public final DebugPortProbe processor;
    public final BooleanStringConverter state;

    public BooleanSignalProvider(EmptyMarker emptyMarker) {
        this.processor = new DebugPortProbe(emptyMarker);
        this.state = new BooleanStringConverter();
    }

    @Override
    public final JsonConverter2 getStorage() { return state; }
    @Override
    public final Endpoint getSender() { return processor; }

    @Override
    public final boolean isEnabled() { return true; }

    @Override
    public final Accumulator<Boolean> createStorage() {
        return new NotEqualComparator<Boolean>();
    }
}
