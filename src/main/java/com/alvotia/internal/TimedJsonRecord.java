/*
 * Immutable holder of a JSONObject and two timestamps, with equality and hashing over all three
 * fields.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class TimedJsonRecord {

    public final JSONObject json;
    public final long firstTime;
    public final long lastTime;

    public TimedJsonRecord(JSONObject json, long firstTime, long lastTime) {
        this.json = json;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    public final JSONObject getJson() {
        return json;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimedJsonRecord)) {
            return false;
        }
        TimedJsonRecord that = (TimedJsonRecord) other;
        // JSONObject does not override equals, so this check passes only when both records share
        // the same JSONObject instance.
        if (!Intrinsics.areEqual(json, that.json)) {
            return false;
        }
        if (firstTime != that.firstTime) {
            return false;
        }
        return lastTime == that.lastTime;
    }

    @Override
    public final int hashCode() {
        // Adds lastTime's hash to HashUtils.combineHash of firstTime and 31 times the JSON hash,
        // which covers the same fields as equals.
        return Long.hashCode(lastTime)
                + HashUtils.combineHash(firstTime, json.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // Returns Object's default identity text.
        return super.toString();
    }
}
