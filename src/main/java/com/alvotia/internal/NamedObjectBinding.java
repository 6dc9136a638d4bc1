package com.alvotia.internal;

/**
 * A ValueHolder that pairs a name, returned as its tag, with a ResultPair returned as its value;
 * setCallback stores that ResultPair in the given PayloadData's vendorInfo field, replacing what
 * was there.
 */
public final class NamedObjectBinding
implements ValueHolder {
    public final ResultPair payload;
    public final String name;

    public NamedObjectBinding(String name, ResultPair payload) {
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
        payloadData.vendorInfo = this.payload;
    }
}
