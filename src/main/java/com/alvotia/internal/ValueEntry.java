package com.alvotia.internal;

public final class ValueEntry implements ValueHolder {
    public final ListFlagHolder valueHolder;
    public final String key;

    public ValueEntry(String key, ListFlagHolder value) {
        this.key = key;
        this.valueHolder = value;
    }

    @Override
    public final Object getValue() {
        return this.valueHolder;
    }

    @Override
    public final String getTag() {
        return this.key;
    }

    @Override
    public final void setCallback(PayloadData payload) {
        payload.orientationInfo = this.valueHolder;
    }
}
