package com.alvotia.internal;

public final class ProviderBinding implements ValueHolder {
    public final String name;
    public final CacheEntryKey value;

    public ProviderBinding(String signalName, CacheEntryKey providerResult) {
        this.name = signalName;
        this.value = providerResult;
    }

    @Override
    public final void setCallback(PayloadData data) {
        data.spanData = this.value;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
