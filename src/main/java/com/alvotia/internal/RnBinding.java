package com.alvotia.internal;

public final class RnBinding implements ValueHolder {
    public final String name;
    public final ConfigBundle rn;

    public RnBinding(String name, ConfigBundle bundle) {
        this.name = name;
        this.rn = bundle;
    }

    @Override
    public final Object getValue() {
        return this.rn;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData payloadDataBuilder) {
        payloadDataBuilder.identityInfo = this.rn;
    }
}
