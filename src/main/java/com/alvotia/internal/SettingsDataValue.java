package com.alvotia.internal;

public final class SettingsDataValue
        implements ValueHolder {

    public final String tag;
    public final FeatureFlags value;

    public SettingsDataValue(String tag, FeatureFlags value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setCallback(PayloadData payload) {
        payload.settingsData = this.value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}
