package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


/**
 * Value type whose equality and hash use key, label and count.
 */
public final class LogEntry {
    public final int count;
    public final String key;
    public final String label;

    public LogEntry(int level, String key, String label) {
        this.key = key;
        this.label = label;
        // count stores the constructor's level argument.
        this.count = level;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogEntry)) {
            return false;
        }
        LogEntry logEntry = (LogEntry) obj;
        if (!Intrinsics.areEqual(this.key, logEntry.key) || !Intrinsics.areEqual(this.label, logEntry.label) || this.count != logEntry.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // A null key hashes as 0. label is dereferenced directly, so it must not be null.
        int result = key == null ? 0 : key.hashCode();
        int result2 = result * 31;
        int result3 = this.label.hashCode();
        // Example: null key, label "a" (hash 97), count 2 gives (0 + 97) * 31 + 2 = 3009.
        int result4 = (result2 + result3) * 31;
        int result5 = this.count;
        return result4 + result5;
    }

    @Override
    public final String toString() {
        // Returns Object's default identity string, not the fields.
        return super.toString();
    }
}
