package com.alvotia.internal;

/**
 * Holds a fixed tag and LogEntry, and writes the entry into a PayloadData.
 */
public final class ValueHolder2 implements ValueHolder {

    public final String tag;
    public final LogEntry value;

    public ValueHolder2(String tag, LogEntry value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public void setCallback(PayloadData payloadData) {
        // Overwrites whatever locationData the payload already holds; the tag is not written.
        payloadData.locationData = this.value;
    }

    @Override
    public String getTag() {
        return this.tag;
    }
}
