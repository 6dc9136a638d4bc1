package com.alvotia.internal;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type whose equality and hash cover payload, startTime and endTime. Each of these may be
 * null.
 */
public final class SessionRecord {
    public final JSONObject payload;
    public final Long startTime;
    public final Long endTime;

    public SessionRecord(JSONObject payload, Long startTime, Long endTime) {
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRecord)) {
            return false;
        }
        SessionRecord other = (SessionRecord) obj;
        if (!Intrinsics.areEqual(this.payload, other.payload) || !Intrinsics.areEqual(this.startTime, other.startTime) || !Intrinsics.areEqual(this.endTime, other.endTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.payload;
        int i = 0;
        // Uses the 31-multiplier chain in field order, with a null field contributing 0, so it
        // stays consistent with the null-aware equals.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.startTime;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.endTime;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // Keeps Object's identity form rather than printing the field values.
        return super.toString();
    }
}
