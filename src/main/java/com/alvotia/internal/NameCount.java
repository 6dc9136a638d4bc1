package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class NameCount {
    public final String name;
    public final int count;

    public NameCount(final String name, final int count) {
        this.name = name;
        this.count = count;
    }

    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NameCount)) return false;

        final NameCount that = (NameCount) other;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        return this.count == that.count;
    }

    public final int hashCode() {
        return 31 * this.name.hashCode() + this.count;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
