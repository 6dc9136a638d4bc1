package com.alvotia.internal;

/**
 * Collector that pairs LocationStatusSource with a JSON codec for BooleanPair. createStorage
 * returns a new NotEqualComparator on each call.
 */
public final class GpsNetworkStatusSource implements Collector<BooleanPair> {
    public final JsonCodec<BooleanPair> resultSource;
    public final LocationStatusSource statusSource;

    public GpsNetworkStatusSource(LocationManagerWrapper locationManager, RemoteFlag config) {
        this.statusSource = new LocationStatusSource(locationManager, config);
        this.resultSource = new JsonCodec<>(GpsNetworkStatusSerializer.INSTANCE, GpsNetworkStatusParser.INSTANCE);
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.resultSource;
    }

    @Override
    public final Responder getSender() {
        return this.statusSource;
    }

    @Override
    public final boolean isEnabled() {
        // Always reports enabled. The remote flag is checked inside LocationStatusSource.fetch
        // instead.
        return true;
    }

    @Override
    public final Accumulator<BooleanPair> createStorage() {
        return new NotEqualComparator<>();
    }
}
