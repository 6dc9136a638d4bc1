/*
 * Pairs a tag name with an EventRecord. As a ValueHolder, it copies that record into a payload's
 * deviceExtra slot when applied.
 */
package com.alvotia.internal;

public final class ExtraEntry implements ValueHolder {

    public final String name;

    public final EventRecord value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setCallback(PayloadData payload) {
        // Replaces whatever deviceExtra the payload held before, and writes null if this entry
        // holds none.
        payload.deviceExtra = this.value;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    public ExtraEntry(String name, EventRecord value) {
        super();
        this.name = name;
        this.value = value;
    }
}
