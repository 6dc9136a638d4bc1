package com.alvotia.internal;

import android.os.SystemClock;

/**
 * In-memory time-to-live cache.
 *
 * @param <T> the cached value type.
 */
public final class TtlCache<T> {
    public final TimeUtils clock;
    public final long ttlMillis;
    public T value;
    public long storedAt;

    public TtlCache(TimeUtils clock, long ttlMillis) {
        this(clock, ttlMillis, null);
    }

    public TtlCache(TimeUtils clock, long ttlMillis, T initialValue) {
        this.clock = clock;
        this.ttlMillis = ttlMillis;
        this.value = initialValue;
        this.storedAt = (initialValue == null) ? 0L : TimeUtils.elapsedRealtimeMillis();
    }

    /** Replaces the cached value and resets its store timestamp. */
    public final void set(T value) {
        this.storedAt = SystemClock.elapsedRealtime();
        this.value = value;
    }

    /** Returns {@code true} when the value is null or has expired. */
    public final boolean isExpired() {
        T v = value;
        if (v == null) return true;
        long now = SystemClock.elapsedRealtime();
        // A store time later than now also counts as expired.
        if (now < storedAt) return true;
        return now - storedAt >= ttlMillis;
    }

    /** Returns the cached value, or null when never set. */
    public final T get() {
        return value;
    }
}
