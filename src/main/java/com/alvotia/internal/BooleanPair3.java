package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of nullable flags. Equality and hashing treat null as its own value.
 */
public final class BooleanPair3 {
    public final Boolean firstFlag;
    public final Boolean secondFlag;

    public BooleanPair3(Boolean firstFlag, Boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanPair3)) {
            return false;
        }
        BooleanPair3 booleanPair3 = (BooleanPair3) obj;
        return Intrinsics.areEqual(this.firstFlag, booleanPair3.firstFlag) && Intrinsics.areEqual(this.secondFlag, booleanPair3.secondFlag);
    }

    @Override
    public final int hashCode() {
        Boolean firstValue = this.firstFlag;
        int secondHash = 0;
        // Uses the usual 31-multiplier combination. Example: (true, null) gives 1231 * 31 + 0 =
        // 38161.
        int hashCode = (firstValue == null ? 0 : firstValue.hashCode()) * 31;
        Boolean secondValue = this.secondFlag;
        if (secondValue != null) {
            secondHash = secondValue.hashCode();
        }
        return hashCode + secondHash;
    }

    /**
     * Prints Object's default class name and identity hash, not the flag values.
     */
    @Override
    public final String toString() {
        return super.toString();
    }
}
