package com.alvotia.internal;

/**
 * Pairs a tag with a SettingsSnapshot value.
 */
public final class TaggedValue implements ValueHolder {
    public final String name;
    public final SettingsSnapshot value;

    public TaggedValue(String name, SettingsSnapshot value) {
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

    /**
     * Writes the snapshot into data.osInfo, replacing anything already there.
     */
    @Override
    public final void setCallback(PayloadData data) {
        data.osInfo = this.value;
    }
}
