package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventFilters {
    public final Function1<DeviceMetrics, Boolean> firstFilter;
    public final Function1<DeviceMetrics, Boolean> secondFilter;
    public final Function1<DeviceMetrics, Boolean> thirdFilter;

    public EventFilters(final Function1 firstFilter, final Function1 secondFilter, final Function1 thirdFilter) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventFilters)) return false;

        final EventFilters other = (EventFilters) obj;
        if (!Intrinsics.areEqual(this.firstFilter, other.firstFilter)) return false;
        if (!Intrinsics.areEqual(this.secondFilter, other.secondFilter)) return false;
        return Intrinsics.areEqual(this.thirdFilter, other.thirdFilter);
    }

    @Override
    public int hashCode() {
        int result = this.firstFilter.hashCode() * 31;
        result = (this.secondFilter.hashCode() + result) * 31;
        return result + this.thirdFilter.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
