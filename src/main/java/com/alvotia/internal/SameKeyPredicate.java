/*
 * Predicate matching any TimedKey whose key equals the captured entry's key; timestamp and expiry
 * are ignored, so addEntry drops every same-key entry.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SameKeyPredicate extends Lambda implements Function1 {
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
