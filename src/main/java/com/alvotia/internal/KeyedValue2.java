package com.alvotia.internal;

public final class KeyedValue2 implements ValueHolder {

    public final String key;
    public final BoolPair value;

    public KeyedValue2(String key, BoolPair value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.rotationInfo = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String getTag() {
        return key;
    }

}
