package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class LongListHolder {
    public final List<Long> values;

    public LongListHolder() {
        this(0);
    }

    public LongListHolder(List<Long> values) {
        this.values = values;
    }

    public LongListHolder(int i) {
        this(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LongListHolder)) {
            return false;
        }
        LongListHolder other = (LongListHolder) o;
        if (!Intrinsics.areEqual(values, other.values)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return values == null ? 0 : values.hashCode();
    }

    @Override
    public final String toString() {
        return super.toString();
    }

}
