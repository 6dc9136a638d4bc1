package com.alvotia.internal;

public final class ValueAttribute implements ValueHolder {
    public final String name;
    public final NamedList value;

    public ValueAttribute(final String name, final NamedList value) {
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
        data.valueData = this.value;
    }
}
