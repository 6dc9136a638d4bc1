/*
 * Immutable value holding a start time, an end time, an optional sample count and a session id.
 * equals and hashCode cover all four fields.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class EventRecord {

    public final long startTime;

    public final long endTime;

    /**
     * Boxed so an absent count can be null; equals compares it null-safely and hashCode counts
     * null as 0.
     */
    public final Long sampleCount;

    public final String sessionId;

    public EventRecord(final long startTime, final long endTime, final Long sampleCount, final String sessionId)
    {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sampleCount = sampleCount;
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof EventRecord))
        {
            return false;
        }

        final EventRecord that = (EventRecord) other;

        if (this.startTime != that.startTime)
        {
            return false;
        }

        if (this.endTime != that.endTime)
        {
            return false;
        }

        if (!Intrinsics.areEqual(this.sampleCount, that.sampleCount))
        {
            return false;
        }

        if (!Intrinsics.areEqual(this.sessionId, that.sessionId))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // Fields are combined in declaration order with the usual multiplier of 31. The session id
        // is added last, without a final multiplication.
        int hash = Long.hashCode(startTime) * 31;

        hash = HashUtils.combineHash(endTime, hash, 31);
        hash = (hash + (sampleCount == null ? 0 : sampleCount.hashCode())) * 31;

        return sessionId.hashCode() + hash;
    }

    @Override
    public final String toString()
    {
        // Gives Object's default text, not the field values.
        return super.toString();
    }
}
