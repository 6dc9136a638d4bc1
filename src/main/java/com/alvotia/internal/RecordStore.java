/*
 * A Collector for TaggedRecord values that always reports itself enabled. Its sender is a
 * RingerStateReader, its storage is a JSON codec built from the ToJsonMapper4 and FromJsonMapper4
 * singletons, and its accumulator is a NotEqualComparator.
 */
package com.alvotia.internal;

public final class RecordStore implements Collector<TaggedRecord> {

    public final RingerStateReader newField;

    public final JsonCodec<TaggedRecord> storage;

    @Override
    public final Endpoint getSender() {
        return this.newField;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return this.storage;
    }

    @Override
    public final Accumulator<TaggedRecord> createStorage() {
        // Each call builds a new accumulator, so callers must keep the one they receive.
        return new NotEqualComparator<>();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public RecordStore(AudioManagerHolder optionA, ContextHolder3 optionB) {
        super();
        this.newField = new RingerStateReader(optionA, optionB);
        FromJsonMapper4 fromJson = FromJsonMapper4.INSTANCE;
        ToJsonMapper4 toJson = ToJsonMapper4.INSTANCE;
        this.storage = new JsonCodec<>(toJson, fromJson);
    }
}
