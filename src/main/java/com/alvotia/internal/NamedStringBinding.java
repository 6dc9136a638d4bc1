package com.alvotia.internal;

public final class NamedStringBinding
implements ValueHolder {
    public final LongPair2 payload;
    public final String name;

    public NamedStringBinding(String string, LongPair2 longPair2) {
        this.name = string;
        this.payload = longPair2;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData bz) {
        bz.timingInfo = this.payload;
    }
}
