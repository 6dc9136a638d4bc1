package com.alvotia.internal;

/**
 * A ValueHolder that pairs a name, returned as its tag, with a LocationPair returned as its value;
 * setCallback stores that LocationPair in the given PayloadData's geoInfo field, replacing what
 * was there.
 */
public final class NamedPayloadBinding
implements ValueHolder {
    public final LocationPair payload;
    public final String name;

    public NamedPayloadBinding(String name, LocationPair payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.geoInfo = this.payload;
    }
}
