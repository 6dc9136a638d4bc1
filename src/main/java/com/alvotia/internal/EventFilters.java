package com.alvotia.internal;

import unnamed.ss2;
import unnamed.xz1;

public final class EventFilters {
    public final xz1<DeviceMetrics, Boolean> firstFilter;
    public final xz1<DeviceMetrics, Boolean> secondFilter;
    public final xz1<DeviceMetrics, Boolean> thirdFilter;

    public EventFilters(final FirstMetricsFilter firstFilter, final SecondMetricsFilter secondFilter, final xz1 thirdFilter) {
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.thirdFilter = thirdFilter;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof EventFilters)) return false;

        final EventFilters other = (EventFilters) obj;
        if (!ss2.c(this.firstFilter, other.firstFilter)) return false;
        if (!ss2.c(this.secondFilter, other.secondFilter)) return false;
        return ss2.c(this.thirdFilter, other.thirdFilter);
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
