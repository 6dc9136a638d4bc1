package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class QueryResult {
    public final Boolean hasMore;
    public final Integer limit;
    public final List<DeviceInfoRecord> items;
    public final Integer offset;
    
    public QueryResult(final List<DeviceInfoRecord> items, final Integer limit, final Integer offset, final Boolean hasMore) {
        this.items = items;
        this.limit = limit;
        this.offset = offset;
        this.hasMore = hasMore;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof QueryResult == false) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((QueryResult)other).items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limit, ((QueryResult)other).limit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.offset, ((QueryResult)other).offset)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasMore, ((QueryResult)other).hasMore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int itemsHash = (this.items == null) ? 0 : this.items.hashCode();
        int limitHash = (this.limit == null) ? 0 : this.limit.hashCode();
        int offsetHash = (this.offset == null) ? 0 : this.offset.hashCode();
        int hasMoreHash = (this.hasMore == null) ? 0 : this.hasMore.hashCode();
        return ((itemsHash * 31 + limitHash) * 31 + offsetHash) * 31 + hasMoreHash;
    }
    
    public QueryResult() {
        this(0);
    }

    public QueryResult(final int flags) {
        this(null, null, null, null);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
