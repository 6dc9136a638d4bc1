package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ListWithFlagComparator implements Accumulator {
    @Override
        public final boolean isDifferent(Object a, Object b) {
            return !areEqual((ListWithFlag) a, (ListWithFlag) b);
        }

        public final boolean areEqual(Object o, Object o1) {
            ListWithFlag a = (ListWithFlag) o;
            ListWithFlag b = (ListWithFlag) o1;
            List<PackageRecord> left = a != null ? a.items : null;
            List<PackageRecord> right = b != null ? b.items : null;

            boolean areEqual;
            if (left != right) {
                areEqual = left != null && right != null && left.size() == right.size() && Intrinsics.areEqual(CollectionsKt.toSet(left), CollectionsKt.toSet(right));
            } else {
                areEqual = true;
            }
            if (areEqual) {
                Boolean revokeKey = a != null ? a.flag : null;
                Boolean authorizeKey = b != null ? b.flag : null;
                areEqual = Intrinsics.areEqual(revokeKey, authorizeKey);
            }
            return areEqual;
        }
}
