package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/** A label with a list of items (a collector's result, e.g. the key attestation report). */
public final class NamedList {
    public final String label;
    public final List<?> items;

    public NamedList(String label, List<?> items) {
        this.label = label;
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedList)) {
            return false;
        }
        NamedList o = (NamedList) other;
        return Intrinsics.areEqual(this.label, o.label) && Intrinsics.areEqual(this.items, o.items);
    }

    @Override
    public final int hashCode() {
        return (this.label == null ? 0 : this.label.hashCode()) * 31 + (this.items == null ? 0 : this.items.hashCode());
    }
}
