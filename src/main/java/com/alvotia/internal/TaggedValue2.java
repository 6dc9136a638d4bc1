package com.alvotia.internal;

/**
 * A {@link ValueHolder} that writes a {@link BatteryState} value into the
 * network info of a {@link PayloadData}.
 */
public final class TaggedValue2 implements ValueHolder {
    public final String name;
    public final BatteryState value;

    public TaggedValue2(String name, BatteryState value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getTag() {
        return name;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setCallback(PayloadData data) {
        data.networkInfo = value;
    }
}
