package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class TimedRecord {
    public final long startTime;
    public final long endTime;
    public final Long extra;

    public TimedRecord(final long startTime, final long endTime, final Long extra) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.extra = extra;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TimedRecord)) return false;

        final TimedRecord other = (TimedRecord) obj;
        if (this.startTime != other.startTime) return false;
        if (this.endTime != other.endTime) return false;
        return Intrinsics.areEqual(this.extra, other.extra);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.startTime) * 31;
        result = HashUtils.combineHash(this.endTime, result, 31);
        return result + (this.extra == null ? 0 : this.extra.hashCode());
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
