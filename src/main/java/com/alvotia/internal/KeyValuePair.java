/*
 * Value type pairing a string key with an Attributes object, equal when both parts are equal.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class KeyValuePair {

    public final String key;

    public final Attributes attributes;


    public KeyValuePair(String key, Attributes attributes) {
        this.key = key;
        this.attributes = attributes;
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof KeyValuePair)) {
            return false;
        } else {
            KeyValuePair other = (KeyValuePair) o;
            if (!Intrinsics.areEqual(key, other.key)) {
                return false;
            } else {
                return Intrinsics.areEqual(attributes, other.attributes);
            }
        }

    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a non-null key and attributes are required; the result
        // is 31 * key.hashCode() + attributes.hashCode().
        int result = key.hashCode();
        return 31 * result + attributes.hashCode();
    }

    @Override
    public final String toString() {
        // Returns Object's default identity string, not the fields.
        return super.toString();
    }
}
