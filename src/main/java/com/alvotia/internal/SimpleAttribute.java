package com.alvotia.internal;

/**
 * Named holder for Credentials. setCallback writes the payload into PayloadData.identifiers and
 * overwrites any previous value.
 */
public final class SimpleAttribute implements ValueHolder {
    public final String name;
    public final Credentials payload;

    public SimpleAttribute(String name, Credentials payload) {
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object getValue() {
        return this.payload;
    }

    @Override
    public final void setCallback(PayloadData it) {
        it.identifiers = this.payload;
    }

    @Override
    public final String getTag() {
        return this.name;
    }
}
