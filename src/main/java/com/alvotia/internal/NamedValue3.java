package com.alvotia.internal;

/**
 * Tagged LongPair holder. applyTo overwrites the payload's longPair with this value.
 */
public final class NamedValue3 implements ValueHolder {
    public final String tag;
    public final LongPair value;

    public NamedValue3(String str, LongPair longPair) {
        this.tag = str;
        this.value = longPair;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void applyTo(PayloadData bz) {
        bz.longPair = this.value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}
