package com.alvotia.internal;

import java.util.List;

import unnamed.kk0;
import unnamed.ss2;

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
                areEqual = left != null && right != null && left.size() == right.size() && ss2.c(kk0.g1(left), kk0.g1(right));
            } else {
                areEqual = true;
            }
            if (areEqual) {
                Boolean revokeKey = a != null ? a.flag : null;
                Boolean authorizeKey = b != null ? b.flag : null;
                areEqual = ss2.c(revokeKey, authorizeKey);
            }
            return areEqual;
        }
}
