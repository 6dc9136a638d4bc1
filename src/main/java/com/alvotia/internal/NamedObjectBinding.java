package com.alvotia.internal;

public final class NamedObjectBinding
implements ValueHolder {
    public final ResultPair payload;
    public final String name;

    public NamedObjectBinding(String string, ResultPair resultPair) {
        this.name = string;
        this.payload = resultPair;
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
        bz.vendorInfo = this.payload;
    }
}
