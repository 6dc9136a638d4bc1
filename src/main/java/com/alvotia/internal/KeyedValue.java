package com.alvotia.internal;

/**
 * Pairs a tag with a StringListConfig. setCallback overwrites the container's permissionInfo with
 * this value.
 */
public final class KeyedValue implements ValueHolder {
    public final String key;
    public final StringListConfig value;

    public KeyedValue(String key, StringListConfig value) {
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
    public final void setCallback(PayloadData container) {
        container.permissionInfo = this.value;
    }
}
