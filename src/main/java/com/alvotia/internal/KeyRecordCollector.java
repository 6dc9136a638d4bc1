package com.alvotia.internal;

/**
 * Collects LongPair records from MemoryInfoCollector. They are stored through a JSON codec built
 * from ToJsonMapper and FromJsonMapper.
 */
public final class KeyRecordCollector implements Collector<LongPair> {
    public final MemoryInfoCollector provider;
    public final JsonCodec<LongPair> codec;

    public KeyRecordCollector(ProcessExitReasonCollector processExitReasonCollector0) {
        this.provider = new MemoryInfoCollector(processExitReasonCollector0);
        this.codec = new JsonCodec<LongPair>(ToJsonMapper.INSTANCE, FromJsonMapper.INSTANCE);
    }

    @Override
    public final Accumulator<LongPair> createStorage() {
        // Each call returns a new, separate accumulator.
        return new NotEqualComparator<LongPair>();
    }

    @Override
    public final boolean isEnabled() {
        // This collector has no off switch.
        return true;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.codec;
    }

    @Override
    public final Responder getSender() {
        return this.provider;
    }
}
