package com.alvotia.internal;

public final class DataEntry implements ValueHolder {

    public final String name;

    public final ListWithFlag value;

    public DataEntry(String name, ListWithFlag value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void setCallback(PayloadData payloadData) {
        payloadData.eventInfo = this.value;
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
