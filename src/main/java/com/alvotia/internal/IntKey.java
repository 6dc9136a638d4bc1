package com.alvotia.internal;

/**
 * Keys compare by code alone, and hashCode also depends only on code.
 */
public final class IntKey implements Marker {
    public final int code;

    public IntKey(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntKey)) {
            return false;
        }
        if (this.code == ((IntKey) obj).code) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This is derived only from code, so equal keys always hash equally, as equals requires.
        return IntArrayUtils.requireNonZeroDecrement(this.code);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
