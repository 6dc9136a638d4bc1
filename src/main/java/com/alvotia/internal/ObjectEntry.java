package com.alvotia.internal;

public final class ObjectEntry implements ValueHolder {
    public final IntLongPair value;
    public final String name;

    public ObjectEntry(String name, IntLongPair info) {
        this.name = name;
        this.value = info;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setCallback(PayloadData callback) {
        callback.rangeInfo = value;
    }

    @Override
    public final String getTag() {
        return name;
    }
}
