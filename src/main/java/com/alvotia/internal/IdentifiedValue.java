package com.alvotia.internal;

public final class IdentifiedValue implements ValueHolder {

    // Type and fields

    public final String stringValue;
    public final LongPair3 longPair;

    public IdentifiedValue (
                String stringValue,
                LongPair3 longPair
    ) {
        this.stringValue = stringValue;
        this.longPair = longPair;
    }

    // --------------------------------

    // ValueHolder implementation

    @Override
    public final Object getValue () {
        // Both getValue and setCallback expose the LongPair3. stringValue is used only as the tag.
        return this.longPair;
    }

    @Override
    public final void setCallback (PayloadData payloadData) {
        // Overwrites any wifiInfo already on the payload; payloadData must be non-null.
        payloadData.wifiInfo = this.longPair;
    }

    @Override
    public final String getTag () {
        return this.stringValue;
    }

    // --------------------------------
}
