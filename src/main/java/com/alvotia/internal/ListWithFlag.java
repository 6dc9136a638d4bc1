package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/** The suspicious apps found on the device, and whether a root manager is among them. */
public final class ListWithFlag {
    public final List<PackageRecord> items;
    public final Boolean flag;

    public ListWithFlag(List<PackageRecord> items, Boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListWithFlag)) {
            return false;
        }
        ListWithFlag o = (ListWithFlag) other;
        return Intrinsics.areEqual(this.items, o.items) && Intrinsics.areEqual(this.flag, o.flag);
    }

    @Override
    public final int hashCode() {
        return (this.items == null ? 0 : this.items.hashCode()) * 31 + (this.flag == null ? 0 : this.flag.hashCode());
    }
}
