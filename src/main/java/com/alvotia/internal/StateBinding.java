package com.alvotia.internal;

public final class StateBinding implements ValueHolder {
    public final String name;
    public final StringPair3 value;

    public StateBinding(String name, StringPair3 value) {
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
        data.storageInfo = this.value;
    }
}
