package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.Intrinsics;
import unnamed.UnaryFunction;

/**
 * Matches TimedKey entries whose key equals the given entry's key. Timestamp and expiry are
 * ignored.
 */
public final class SameKeyPredicate extends LambdaBase implements UnaryFunction {
  public final TimedKey entry;

  public SameKeyPredicate(TimedKey entry) {
    super(1);
    this.entry = entry;
  }

  @Override
  public Object invoke(Object existing) {
    return Intrinsics.areEqual(((TimedKey) existing).key, entry.key);
  }
}
