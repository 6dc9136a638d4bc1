package com.alvotia.internal;

/**
 * Collector of Integer values, backed by a CounterFetcher and stored
 * through an IntegerStringCodec.
 */
public final class IntegerProvider implements Collector<Integer> {
    public final CounterFetcher fetcher;
    public final IntegerStringCodec codec;

    public IntegerProvider() {
        this.fetcher = new CounterFetcher();
        // Stores the integer through IntegerStringCodec rather than a JSON codec.
        this.codec = new IntegerStringCodec();
    }

    @Override
    public Comparator2<Integer> createStorage() {
        // A new comparator on every call.
        return new NotEqualComparator<Integer>();
    }

    @Override
    public boolean isEnabled() {
        // Always enabled.
        return true;
    }

    @Override
    public JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public Responder getSender() {
        return this.fetcher;
    }
}
