package com.alvotia.internal;

public final class NamedPayloadBinding
implements ValueHolder {
    public final LocationPair payload;
    public final String name;

    public NamedPayloadBinding(String string, LocationPair locationPair) {
        this.name = string;
        this.payload = locationPair;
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
    public final void setCallback(PayloadData bz) {
        bz.geoInfo = this.payload;
    }
}
