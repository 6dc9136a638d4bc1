/*
 * Value type for one loaded event row: an optional database id, the row's name string, its
 * timestamp and the parsed EventRecord4, equal when all four fields are equal.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class QueuedRecord {

    /**
     * Boxed so that a record can exist without a database id; equals and hashCode both accept null
     * here.
     */
    public final Long id;

    public final String payload;

    public final long timestamp;

    public final EventRecord4 event;


    public QueuedRecord(Long id, String payload, long timestamp, EventRecord4 event) {
        this.id = id;
        this.payload = payload;
        this.timestamp = timestamp;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof QueuedRecord)) {
            return false;
        } else {
            QueuedRecord other = (QueuedRecord) o;
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            } else if (!Intrinsics.areEqual(payload, other.payload)) {
                return false;
            } else if (timestamp != other.timestamp) {
                return false;
            } else {
                return Intrinsics.areEqual(event, other.event);
            }
        }

    }

    @Override
    public final int hashCode() {
        Long idValue = id;
        // A null id hashes as 0; payload and event are dereferenced below and must be non-null.
        int result = (idValue == null ? 0 : idValue.hashCode()) * 31;
        result = (payload.hashCode() + result) * 31;
        result = HashUtils.combineHash(timestamp, result, 31);

        return event.hashCode() + result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
