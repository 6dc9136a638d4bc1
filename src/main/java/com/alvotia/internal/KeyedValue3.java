package com.alvotia.internal;

/**
 * Pairs a tag with its ProfileData.
 */
public final class KeyedValue3 implements ValueHolder {
    public final String key;
    public final ProfileData payload;

    public KeyedValue3(String key2, ProfileData p) {
        this.key = key2;
        this.payload = p;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final String getTag() {
        return this.key;
    }

    /**
     * Overwrites any earlier sensorData on the target.
     */
    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.sensorData = this.payload;
    }
}
