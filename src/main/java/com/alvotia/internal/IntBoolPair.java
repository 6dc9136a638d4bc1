/*
 * Immutable pair of an int and a boolean with value-based equality. hashCode multiplies
 * IntArrayUtils.requireNonZeroDecrement(value) by 31 and adds 1 or 0 for the flag.
 */
package com.alvotia.internal;

public final class IntBoolPair {

    public final int value;
    public final boolean flag;

    public IntBoolPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntBoolPair)) {
            return false;
        }
        IntBoolPair that = (IntBoolPair) other;
        if (value != that.value) {
            return false;
        }
        return flag == that.flag;
    }

    @Override
    public final int hashCode() {
        return IntArrayUtils.requireNonZeroDecrement(value) * 31
               + (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Returns Object's default identity text, not the field values.
        return super.toString();
    }
}
