/*
 * Pairs a tag with a LongPair under the ValueHolder contract. It exposes the value and, when
 * applied, copies it into a PayloadData's longPair field.
 */
package com.alvotia.internal;

public final class NamedValue3 implements ValueHolder {
    public final String tag;
    public final LongPair value;

    public NamedValue3(String tag, LongPair value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void applyTo(PayloadData payloadData) {
        payloadData.longPair = this.value;
    }

    @Override
    public final String getTag() {
        return this.tag;
    }
}
