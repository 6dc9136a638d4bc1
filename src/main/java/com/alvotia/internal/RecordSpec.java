package com.alvotia.internal;

/**
 * Collector for ProfileKey records. It is always enabled, persists through the JSON codec and
 * fetches through ProfileResponder.
 */
public final class RecordSpec implements Collector<ProfileKey> {
    public final ProfileResponder responder;
    public final JsonCodec<ProfileKey> codec;

    public RecordSpec(PackageInfoProvider packageInfoProvider) {
        this.responder = new ProfileResponder(packageInfoProvider);
        this.codec = new JsonCodec<>(ProfileKeyJsonWriter.INSTANCE, ProfileKeyJsonReader.INSTANCE);
    }

    /**
     * Each call returns a new accumulator, so callers share no state.
     */
    @Override
    public final Accumulator<ProfileKey> createStorage() {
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
    public final Responder getSender() {
        return this.responder;
    }
}
