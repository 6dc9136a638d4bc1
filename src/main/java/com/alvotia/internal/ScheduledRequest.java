package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class ScheduledRequest implements Marker {
    public final String id;
    public final CollectedData snapshot;
    public final List<EventType> items;
    public final long timestamp;
    public final TimedRecord config;

    public ScheduledRequest(String id, CollectedData snapshot, List<? extends EventType> items, long timestamp, TimedRecord config) {
        this.id = id;
        this.snapshot = snapshot;
        // The caller's list is kept, not copied, so later changes to it alter equals and hashCode.
        this.items = (List<EventType>) items;
        this.timestamp = timestamp;
        this.config = config;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduledRequest)) {
            return false;
        }
        ScheduledRequest otherRequest = (ScheduledRequest) other;
        if (!Intrinsics.areEqual(this.id, otherRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.snapshot, otherRequest.snapshot)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, otherRequest.items)) {
            return false;
        }
        // Timestamps must match exactly; two requests differing only in time are not equal.
        if (this.timestamp != otherRequest.timestamp) {
            return false;
        }
        return Intrinsics.areEqual(this.config, otherRequest.config);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on id, snapshot, items and config directly, so each must be non-null or
        // this throws NullPointerException.
        return this.config.hashCode() + HashUtils.combineHash(this.timestamp, (this.items.hashCode() + (this.snapshot.hashCode() + (this.id.hashCode() * 31)) * 31) * 31, 31);
    }

    @Override
    public String toString() {
        // Gives Object's identity string, not the field values.
        return super.toString();
    }

    public static final String CACHE_KEY = (String) StringRegistry.CACHE_KEY.getValue();
    public static final String NAME_KEY = (String) StringRegistry.NAME_KEY.getValue();
    public static final String TIMESTAMP_KEY = (String) StringRegistry.TIMESTAMP_KEY.getValue();
    public static final String ITEMS_KEY = (String) StringRegistry.ITEMS_KEY.getValue();
}
