package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;

public final class ListMapPair {
    public final List<String> keys;
    public final Map<String, String> values;

    public ListMapPair() {
        this(0);
    }

    public ListMapPair(List<String> keys, Map<String, String> values) {
        this.keys = keys;
        this.values = values;
    }

    public ListMapPair(int flags) {
        this(null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ListMapPair)) return false;

        final ListMapPair other = (ListMapPair) obj;
        if (!Intrinsics.areEqual(this.keys, other.keys)) return false;
        return Intrinsics.areEqual(this.values, other.values);
    }

    @Override
    public int hashCode() {
        int result = (this.keys == null ? 0 : this.keys.hashCode()) * 31;
        return result + (this.values == null ? 0 : this.values.hashCode());
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
