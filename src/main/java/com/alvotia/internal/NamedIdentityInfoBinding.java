package com.alvotia.internal;

public final class NamedIdentityInfoBinding implements ValueHolder {
    public final String name;
    public final ConfigBundle bundle;

    public NamedIdentityInfoBinding(String name, ConfigBundle bundle) {
        this.name = name;
        this.bundle = bundle;
    }

    @Override
    public final Object getValue() {
        return this.bundle;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.identityInfo = this.bundle;
    }
}
