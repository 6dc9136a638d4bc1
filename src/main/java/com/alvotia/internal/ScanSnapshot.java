/*
 * Holds a cell list, two integer levels and a validity flag, with value equality over all four
 * fields.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class ScanSnapshot {
    public final List<IntPair> cells;
    public final int primaryLevel;
    public final int secondaryLevel;
    public final boolean valid;

    /**
     * Each parameter sets the field of the same name.
     */
    public ScanSnapshot(ArrayList cells, int primaryLevel, int secondaryLevel, boolean valid) {
        // The list is stored as passed, without a copy, so later changes to the caller's list show
        // through here and in equals and hashCode.
        this.cells = cells;
        this.primaryLevel = primaryLevel;
        this.secondaryLevel = secondaryLevel;
        this.valid = valid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanSnapshot)) {
            return false;
        } else {
            ScanSnapshot snapshot = (ScanSnapshot) other;
            if (!Intrinsics.areEqual(this.cells, snapshot.cells)) {
                return false;
            } else if (this.primaryLevel != snapshot.primaryLevel) {
                return false;
            } else if (this.secondaryLevel != snapshot.secondaryLevel) {
                return false;
            } else {
                return this.valid == snapshot.valid;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the list's hash times 31, folds in each level through MathUtils.multiplySum,
        // then adds 1 for a valid snapshot.
        int hash = this.cells.hashCode() * 31;
        hash = MathUtils.multiplySum(this.primaryLevel, hash, 31);
        hash = MathUtils.multiplySum(this.secondaryLevel, hash, 31);
        return hash + (this.valid ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Uses Object's default text of class name and identity hash, so two equal snapshots print
        // differently.
        return super.toString();
    }
}
