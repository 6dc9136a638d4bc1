/*
 * Always-enabled collector configuration for TaggedValue3 values. A FingerprintProvider built on
 * the given WallpaperInfo sends values, and a JsonCodec made of FvrToJson and FvrFromJson converts
 * them for storage. Each createStorage call returns a new NotEqualComparator.
 */
package com.alvotia.internal;

public final class FvrStoreConfig
implements Collector<TaggedValue3> {
    public final FingerprintProvider store;
    public final JsonCodec<TaggedValue3> codec;

    public FvrStoreConfig(WallpaperInfo contentLengthFinder) {
        this.store = new FingerprintProvider(contentLengthFinder);
        this.codec = new JsonCodec<>(FvrToJson.INSTANCE, FvrFromJson.INSTANCE);
    }

    @Override
    public final Accumulator<TaggedValue3> createStorage() {
        return new NotEqualComparator<>();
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
    public final Endpoint getSender() {
        return this.store;
    }
}
