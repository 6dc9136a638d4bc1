/*
 * Pairs a tag with a DeviceInfoRecord as a ValueHolder. getValue returns the record untyped, and
 * setCallback writes it into the batteryInfo field of the given PayloadData.
 */
package com.alvotia.internal;

public final class TaggedJValue implements ValueHolder {
    public final String tag;
    public final DeviceInfoRecord value;
    public TaggedJValue(String tag, DeviceInfoRecord value) {
        super();
        this.tag = tag;
        this.value = value;
    }

    @Override // com.alvotia.internal.ValueHolder
    public Object getValue() {
        return this.value;
    }

    @Override // com.alvotia.internal.ValueHolder
    public void setCallback(PayloadData payloadData) {
        payloadData.batteryInfo = this.value;
    }

    @Override // com.alvotia.internal.ValueHolder
    public String getTag() {
        return this.tag;
    }
}
