package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

/**
 * Holds two optional strings and an optional map. Equality and hash cover all three.
 */
public final class ResultHolder {
    public final String first;
    public final String second;
    public final Map<String, String> values;

    public ResultHolder() {
        this(0);
    }

    public ResultHolder(String first, String second, Map<String, String> values) {
        this.first = first;
        this.second = second;
        this.values = values;
    }

    /**
     * Every field becomes null whatever v is. The no-argument constructor routes through here.
     */
    public ResultHolder(int v) {
        this(null, null, null);
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof ResultHolder)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.first, ((ResultHolder)object0).first)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.second, ((ResultHolder)object0).second)) {
            return false;
        }
        return Intrinsics.areEqual(this.values, ((ResultHolder)object0).values) ? true : false;
    }

    @Override
    public final int hashCode() {
        // Computed as (first * 31 + second) * 31 + values, with null counting as 0. All null gives
        // 0.
        int v = 0;
        int v1 = (this.first == null ? 0 : this.first.hashCode()) * 0x1F;
        int v2 = (this.second == null ? 0 : this.second.hashCode());
        if(this.values != null) {
            v = this.values.hashCode();
        }
        return ((v1 + v2) * 0x1F + v);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
