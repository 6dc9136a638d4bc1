/*
 * A value type made of a string key, a timestamp and an optional expiry, with equality and hashing
 * over all three.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class TimedKey {

    public final String key;
    public final long timestamp;
    /**
     * The only mutable field. Changing it after the key is placed in a hash-based collection
     * changes its hash, and the entry can then no longer be found.
     */
    public Long expiry;

    public TimedKey(String key, long timestamp, Long optLong) {
        super();
        this.key = key;
        this.timestamp = timestamp;
        this.expiry = optLong;
    }

    @Override
    public final String toString() {
        // Gives Object's identity-based text, not the field values.
        return super.toString();
    }

    @Override
    public final int hashCode() {
        // The key must be non-null here, because it is dereferenced, whereas equals accepts a null
        // key.
        int hash = this.key.hashCode() * 31;
        hash = HashUtils.combineHash(this.timestamp, hash, 31);
        Long expiry = this.expiry;
        hash += expiry != null ? expiry.hashCode() : 0;
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        equal: {
            if (this != o) {
                if (o instanceof TimedKey) {
                    TimedKey other = (TimedKey) o;
                    // The expiry is compared with areEqual, so two null expiries match, but a null
                    // never matches a set value.
                    if (Intrinsics.areEqual(this.key, other.key) && this.timestamp == other.timestamp && Intrinsics.areEqual(this.expiry, other.expiry)) {
                        break equal;
                    }
                }

                return false;
            }
        }

        return true;
    }
}
