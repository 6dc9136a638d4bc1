package com.alvotia.internal;

public final class BoolPair {
    public final boolean first;
    public final boolean second;

    public BoolPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoolPair)) {
            return false;
        }
        BoolPair otherPair = (BoolPair) other;
        if (this.first != otherPair.first) {
            return false;
        }
        return this.second == otherPair.second;
    }

    @Override
    public int hashCode() {
        // Example: (true, false) hashes to 31, (false, true) to 1, (true, true) to 32, so all four
        // pairs differ.
        return ((this.first ? 1 : 0) * 31) + (this.second ? 1 : 0);
    }

    @Override
    public String toString() {
        // Gives Object's identity string, not the field values.
        return super.toString();
    }
}
