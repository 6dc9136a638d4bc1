package com.alvotia.internal;

public final class TaggedValueBinder implements ValueHolder {
    public final String key;
    public final AppSettings value;

    public TaggedValueBinder(String key, AppSettings value) {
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

    /**
     * Stores the held settings object itself into the payload, the same object that getValue
     * returns.
     */
    @Override
    public final void setCallback(PayloadData data) {
        data.deviceInfo = this.value;
    }
}
