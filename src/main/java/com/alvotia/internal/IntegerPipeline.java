/*
 * Collector for Integer values that creates a NameEndpoint as sender and an IntegerStringCodec as
 * storage codec once per instance, while createStorage returns a new NotEqualComparator on every
 * call.
 */
package com.alvotia.internal;

public final class IntegerPipeline implements Collector<Integer> {

    public final IntegerStringCodec storage;

    public final NameEndpoint sender;

    public IntegerPipeline() {
        this.sender = new NameEndpoint();
        this.storage = new IntegerStringCodec();
    }

    @Override
    public final StorageMechanism<Integer> createStorage() {
        return new NotEqualComparator<>();
    }

    /**
     * Enabled unconditionally, with no configuration check.
     */
    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ValueCodec getStorage() {
        return this.storage;
    }

    @Override
    public final Endpoint getSender() {
        return this.sender;
    }
}
