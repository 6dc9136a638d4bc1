package com.alvotia.internal;

public final class ClientInfoValue
        implements ValueHolder {

    public final String tag;
    public final BooleanPair value;

    public ClientInfoValue(String tag, BooleanPair value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }

    @Override
    public final void setCallback(PayloadData payload) {
        payload.clientInfo = this.value;
    }

}
