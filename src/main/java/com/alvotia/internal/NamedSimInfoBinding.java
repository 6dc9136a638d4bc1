package com.alvotia.internal;

/**
 * A ValueHolder that pairs a name, returned as its tag, with a ProfileKey returned as its value;
 * setCallback stores that ProfileKey in the given PayloadData's simInfo field, replacing what was
 * there.
 */
public final class NamedSimInfoBinding
implements ValueHolder {
    public final ProfileKey payload;
    public final String name;

    public NamedSimInfoBinding(String name, ProfileKey payload) {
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
        payloadData.simInfo = this.payload;
    }
}
