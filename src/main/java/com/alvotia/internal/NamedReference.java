/*
 * Pairs a name with a BooleanPair2 value. getTag returns the name, getValue returns the value, and
 * applyTo writes the value into a payload's wirelessInfo field, overwriting whatever was there.
 */
package com.alvotia.internal;

public final class NamedReference implements ValueHolder {

    public final String name;
    public final BooleanPair2 reference;

    public NamedReference(String name, BooleanPair2 reference) {
        this.name = name;
        this.reference = reference;
    }

    @Override
    public final Object getValue() {
        return this.reference;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void applyTo(PayloadData payloadData) {
        payloadData.wirelessInfo = this.reference;
    }
}
