package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class SnapshotComparator implements Accumulator {
    public final boolean isEqual(Object left, Object right) {
        QueryResult qr1 = (QueryResult) left;
        QueryResult qr2 = (QueryResult) right;
        
        List<DeviceInfoRecord> list1 = (qr1 != null) ? qr1.items : null;
        List<DeviceInfoRecord> list2 = (qr2 != null) ? qr2.items : null;
        
        boolean itemsEqual = false;
        if (list1 != list2) {
            if (list1 != null && list2 != null && list1.size() == list2.size()) {
                itemsEqual = Intrinsics.areEqual(CollectionsKt.toSet(list1), CollectionsKt.toSet(list2));
            }
            // If references differ and either is null or sizes differ, items are not equal
        } else {
            itemsEqual = true; // Same reference (including both null)
        }

        if (!itemsEqual) {
            return false;
        }

        Integer limit1 = (qr1 != null) ? qr1.limit : null;
        Integer limit2 = (qr2 != null) ? qr2.limit : null;
        if (!Intrinsics.areEqual(limit1, limit2)) {
            return false;
        }

        Integer offset1 = (qr1 != null) ? qr1.offset : null;
        Integer offset2 = (qr2 != null) ? qr2.offset : null;
        if (!Intrinsics.areEqual(offset1, offset2)) {
            return false;
        }

        Boolean hasMore1 = (qr1 != null) ? qr1.hasMore : null;
        Boolean hasMore2 = (qr2 != null) ? qr2.hasMore : null;
        if (!Intrinsics.areEqual(hasMore1, hasMore2)) {
            return false;
        }
        
        return true;
    }

    @Override
    public final boolean isDifferent(Object left, Object right) {
        return !this.isEqual(left, right);
    }
}
