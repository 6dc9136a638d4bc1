/*
 * Collector for Long values that always reports itself enabled. It supplies a TokenFetcher as
 * sender, a LongStringCodec as storage converter, and a new NotEqualComparator accumulator on
 * every createStorage call.
 */
package com.alvotia.internal;

public final class LongValueCodec implements Collector<Long> {

    public final TokenFetcher valueAdapter = new TokenFetcher();
    public final LongStringCodec converter = new LongStringCodec();

    @Override
    public final Accumulator<Long> createStorage() {
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return converter;
    }

    @Override
    public final Endpoint getSender() {
        return valueAdapter;
    }
}
