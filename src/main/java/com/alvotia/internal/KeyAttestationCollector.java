package com.alvotia.internal;

/**
 * Collects NamedList records from ErrorResponder. They are stored as JSON through ToJsonMapper3
 * and FromJsonMapper3.
 */
public final class KeyAttestationCollector implements Collector<NamedList> {
    public final ErrorResponder provider;
    public final JsonCodec<NamedList> codec;

    public KeyAttestationCollector(KeyAttestation keyAttestation0) {
        this.provider = new ErrorResponder(keyAttestation0);
        this.codec = new JsonCodec<NamedList>(ToJsonMapper3.INSTANCE, FromJsonMapper3.INSTANCE);
    }

    @Override
    public final Accumulator<NamedList> createStorage() {
        // Each call returns a new, separate accumulator.
        return new NotEqualComparator<NamedList>();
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
