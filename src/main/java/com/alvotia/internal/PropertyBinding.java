package com.alvotia.internal;

public final class PropertyBinding implements ValueHolder {
    public final String key;
    public final ResponseData value;

    public PropertyBinding(String key, ResponseData value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getTag() {
        return this.key;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        // Overwrites the payload's responseData with this binding's value; payloadData must be
        // non-null.
        payloadData.responseData = this.value;
    }
}
