package com.alvotia.internal;

public final class LongPair2 {

    public final long first;

    public final long second;

    public LongPair2(long first, long second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LongPair2)) {
            return false;
        } else {
            LongPair2 obj = (LongPair2) other;
            if (this.first != obj.first) {
                return false;
            } else {
                return this.second == obj.second;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(first);
        result = result * 31 + Long.hashCode(second);
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
