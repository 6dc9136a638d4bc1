/*
 * Pairs a name with a ReportPayload. getTag returns the name, getValue returns the payload, and
 * applyTo stores the payload in a PayloadData's overlayInfo field, replacing any earlier value.
 */
package com.alvotia.internal;

public final class NamedValue2 implements ValueHolder {

    public final String name;
    public final ReportPayload value;

    public NamedValue2(String name, ReportPayload value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final void applyTo(PayloadData payloadData) {
        payloadData.overlayInfo = this.value;
    }

    @Override
    public final String getTag() {
        return this.name;
    }
}
