package com.alvotia.internal;

public final class SnapshotProvider implements Collector<QueryResult> {
    public final SignedListFetcher service;
    public final JsonCodec<QueryResult> codec;
    public final SnapshotComparator comparator;

    public SnapshotProvider(JsonConfig config, InstalledAppsCache cache) {
        this.service = new SignedListFetcher(config, cache);
        this.codec = new JsonCodec<>(SnapshotSerializer.INSTANCE, SnapshotParser.INSTANCE);
        this.comparator = new SnapshotComparator();
    }

    @Override
    public final Accumulator<QueryResult> createStorage() {
        return this.comparator;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Responder getSender() {
        return this.service;
    }
}
