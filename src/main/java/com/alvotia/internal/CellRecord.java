/*
 * Holds two integer ids, two optional labels and an optional count as an immutable value that can
 * serve as a map key or set member. equals and hashCode read the same five fields, so two records
 * that are equal always hash alike.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class CellRecord {
  public final int primaryId;
  public final int secondaryId;
  public final String primaryLabel;
  public final String secondaryLabel;
  /**
   * Boxed, so null is a legal count; equals treats two null counts as equal and hashCode folds a
   * null count in as 0.
   */
  public final Integer count;

  public CellRecord(
      int primaryId,
      int secondaryId,
      String primaryLabel,
      String secondaryLabel,
      Integer count) {
    this.primaryId = primaryId;
    this.secondaryId = secondaryId;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.count = count;
  }

  @Override
  public String toString() {
    // Delegates to Object, so the text shows the class name and identity hash, not the field
    // values.
    return super.toString();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CellRecord)) {
      return false;
    }
    CellRecord that = (CellRecord) other;
    if (this.primaryId != that.primaryId) {
      return false;
    }
    if (this.secondaryId != that.secondaryId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.primaryLabel, that.primaryLabel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.secondaryLabel, that.secondaryLabel)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.count, that.count)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field after the first is folded in as (result + fieldHash) * 31, with null labels
    // counting as 0. The last field is added without the trailing multiply.
    int result = this.primaryId * 31;
    result = IntHashing.combine(this.secondaryId, result, 31);

    String primaryStr = this.primaryLabel;
    result = (result + (primaryStr == null ? 0 : primaryStr.hashCode())) * 31;

    String secondaryStr = this.secondaryLabel;
    result = (result + (secondaryStr == null ? 0 : secondaryStr.hashCode())) * 31;

    Integer countObj = this.count;
    result = result + (countObj == null ? 0 : countObj.hashCode());

    return result;
  }
}
