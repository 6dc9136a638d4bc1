package com.alvotia.internal;

/**
 * A ValueHolder that pairs a name, returned as its tag, with a LongPair2 returned as its value;
 * setCallback stores that LongPair2 in the given PayloadData's timingInfo field, replacing what
 * was there.
 */
public final class NamedStringBinding
implements ValueHolder {
    public final LongPair2 payload;
    public final String name;

    public NamedStringBinding(String name, LongPair2 payload) {
        this.name = name;
        this.payload = payload;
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
    public final void setCallback(PayloadData payloadData) {
        payloadData.timingInfo = this.payload;
    }
}
