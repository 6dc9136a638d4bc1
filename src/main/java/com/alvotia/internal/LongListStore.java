package com.alvotia.internal;

import java.util.List;

public final class LongListStore implements Collector<List<? extends Long>> {
    public final LongListCollector collector;
    public final JsonLongListCodec codec;
    public final ListEqualityComparator<Long> store;

    public LongListStore(TimestampStore sender) {
        this.collector = new LongListCollector(sender);
        String jsonKey = StringRegistry.timestampListKey();
        this.codec = new JsonLongListCodec(jsonKey);
        this.store = new ListEqualityComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Accumulator createStorage() {
        return this.store;
    }

    @Override
    public final Endpoint getSender() {
        return this.collector;
    }
}
