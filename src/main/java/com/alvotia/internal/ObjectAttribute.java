package com.alvotia.internal;

public final class ObjectAttribute implements ValueHolder {
    public final String name;
    public final ListPair value;

    public ObjectAttribute(final String name, final ListPair value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(final PayloadData data) {
        data.objectValue = this.value;
    }
}
