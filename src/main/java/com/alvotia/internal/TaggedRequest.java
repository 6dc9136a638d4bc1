/*
 * Pairs a tag with a Sample as a ValueHolder. setCallback stores that sample in the connectionInfo
 * field of the given PayloadData.
 */
package com.alvotia.internal;

public final class TaggedRequest implements ValueHolder {
    public final String tag;
    public final Sample value;
    public TaggedRequest(String tag, Sample value) {
        super();
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setCallback(PayloadData payloadData) {
        payloadData.connectionInfo = value;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
