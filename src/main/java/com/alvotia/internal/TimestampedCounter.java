package com.alvotia.internal;

public final class TimestampedCounter {
    public final long timestamp;
    public final int count;

    public TimestampedCounter(int count, long timestamp) {
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimestampedCounter)) {
            return false;
        }
        TimestampedCounter timestampedCounter = (TimestampedCounter) obj;
        if (this.timestamp != timestampedCounter.timestamp) {
            return false;
        }
        if (this.count != timestampedCounter.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.count + (Long.hashCode(this.timestamp) * 31);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
