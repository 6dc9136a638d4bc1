/*
 * Pairs a tag with a NameCount as a ValueHolder. setCallback stores that value in the hookInfo
 * field of the given PayloadData, and getValue returns it untyped.
 */
package com.alvotia.internal;

public final class TaggedStringValue implements ValueHolder {
    public final String tag;
    public final NameCount value;
    public TaggedStringValue(String tag, NameCount nameCount) {
        super();
        this.tag = tag;
        this.value = nameCount;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setCallback(PayloadData payloadData) {
        payloadData.hookInfo = value;
    }

    @Override
    public String getTag() {
        return tag;
    }
}
