package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of nullable flags. Equality and hashing treat null as its own value.
 */
public final class BooleanPair3 {
    public final Boolean firstFlag;
    public final Boolean secondFlag;

    public BooleanPair3(Boolean booleanValue, Boolean bool) {
        this.firstFlag = booleanValue;
        this.secondFlag = bool;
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
        Boolean bool = this.firstFlag;
        int i = 0;
        // Uses the usual 31-multiplier combination. Example: (true, null) gives 1231 * 31 + 0 =
        // 38161.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Boolean bool2 = this.secondFlag;
        if (bool2 != null) {
            i = bool2.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Prints Object's default class name and identity hash, not the flag values.
     */
    @Override
    public final String toString() {
        return super.toString();
    }
}
