/*
 * A String collector that is always enabled, uses a new NotEqualComparator for each storage
 * request, and returns its fixed StringConverter and InstallId.
 */
package com.alvotia.internal;

public final class LocationSpec implements Collector<String> {
    public final StringConverter converter = new StringConverter();
    public final InstallId installId = new InstallId();

    @Override // com.alvotia.internal.Collector
    public Accumulator<String> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override // com.alvotia.internal.Collector
    public boolean isEnabled() {
        return true;
    }

    @Override // com.alvotia.internal.Collector
    public JsonConverter2 getStorage() {
        return this.converter;
    }

    @Override // com.alvotia.internal.Collector
    public Endpoint getSender() {
        return this.installId;
    }
}
