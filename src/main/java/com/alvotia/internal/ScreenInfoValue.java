package com.alvotia.internal;

public final class ScreenInfoValue
        implements ValueHolder {

    public final String tag;
    public final DeviceSnapshot2 value;

    public ScreenInfoValue(String tag, DeviceSnapshot2 value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setCallback(PayloadData payload) {
        payload.screenInfo = this.value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}
