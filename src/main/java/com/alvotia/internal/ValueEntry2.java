package com.alvotia.internal;

public final class ValueEntry2 implements ValueHolder {

    public final String name;

    public final ProfileRecord value;

    public ValueEntry2(String name, ProfileRecord value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.keyboardInfo = value;
    }

    @Override
    public final String getTag() {
        return name;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
