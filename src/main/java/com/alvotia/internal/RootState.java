package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/** The root check's result in a device snapshot: a count, a key and a label. */
public final class RootState {
    public final int count;
    public final String key;
    public final String label;

    public RootState(int count, String key, String label) {
        this.count = count;
        this.key = key;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootState)) {
            return false;
        }
        RootState o = (RootState) other;
        return this.count == o.count && Intrinsics.areEqual(this.key, o.key) && Intrinsics.areEqual(this.label, o.label);
    }

    @Override
    public final int hashCode() {
        return (this.count * 31 + (this.key == null ? 0 : this.key.hashCode())) * 31 + (this.label == null ? 0 : this.label.hashCode());
    }
}
