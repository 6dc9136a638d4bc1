/*
 * Always-enabled Boolean collector that wires three parts together: a FlagProvider built on the
 * given NetworkMonitor as sender, a BooleanStringConverter as storage converter, and a new
 * NotEqualComparator on each createStorage call.
 */
package com.alvotia.internal;

public final class BooleanPipeline
implements Collector<Boolean> {
    public final BooleanStringConverter descriptor;
    public final FlagProvider store;

    public BooleanPipeline(NetworkMonitor scanJob) {
        this.store = new FlagProvider(scanJob);
        this.descriptor = new BooleanStringConverter();
    }

    @Override
    public final Accumulator<Boolean> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.descriptor;
    }

    @Override
    public final Endpoint getSender() {
        return this.store;
    }
}
