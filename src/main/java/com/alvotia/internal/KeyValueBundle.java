package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Map;


public final class KeyValueBundle {
  public final List<String> keys;
  public final Map<String, String> values;

  public KeyValueBundle(List<String> keys, Map<String, String> values) {
    this.keys = keys;
    this.values = values;
  }

  public KeyValueBundle() {
    this(0);
  }

  /**
   * The mask is ignored and both fields become null. The no-arg constructor also ends here.
   */
  public KeyValueBundle(int mask) {
    this(null, null);
  }

  @Override
  public final String toString() {
    return super.toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof KeyValueBundle)) {
      return false;
    } else {
      KeyValueBundle bundle = (KeyValueBundle)other;
      // Both fields are compared null-tolerantly, so two bundles whose fields are both null are
      // equal.
      return !Intrinsics.areEqual(this.keys, bundle.keys) ? false : Intrinsics.areEqual(this.values, bundle.values);
    }
  }

  @Override
  public final int hashCode() {
    List<String> list = this.keys;
    int valuesHash = 0;
    int keysHash;
    if (list != null) {
      keysHash = list.hashCode();
    } else {
      keysHash = 0;
    }

    // A null field counts as 0, matching equals. For example, both fields null gives 0*31+0 = 0.
    int result = keysHash * 31;
    Map<String, String> map = this.values;
    if (map != null) {
      valuesHash = map.hashCode();
    }

    return result + valuesHash;
  }
}
