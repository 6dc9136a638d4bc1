package com.alvotia.internal;

public final class TrackingBinding implements ValueHolder {
    public final String name;
    public final BooleanPair3 value;

    public TrackingBinding(String name, BooleanPair3 value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setCallback(PayloadData data) {
        data.interfaceInfo = this.value;
    }
}
