/*
 * ValueHolder exposing a TaggedRecord under a string tag; setCallback writes the record into the
 * given PayloadData's logEntry field.
 */
package com.alvotia.internal;

public final class NamedEntry implements ValueHolder {

    public final String key;

    public final TaggedRecord value;


    public NamedEntry(String key, TaggedRecord value) {
        this.key = key;
        this.value = value;
    }


    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void setCallback(PayloadData capture) {
        capture.logEntry = this.value;
    }

    @Override
    public final String getTag() {
        return this.key;
    }
}
