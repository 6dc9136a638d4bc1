package com.alvotia.internal;

public final class NamedZjBinding
implements ValueHolder {
    public final ProfileKey payload;
    public final String name;

    public NamedZjBinding(String string, ProfileKey profileKey) {
        this.name = string;
        this.payload = profileKey;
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
        bz.simInfo = this.payload;
    }
}
