/*
 * Kotlin one-argument function object that writes a captured int into the threshold field of the
 * PayloadData it is invoked with, then returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldSetter2 extends Lambda implements Function1 {
  public FieldSetter2(int value) {
    // 1 is the arity passed to Lambda, matching Function1.
    super(1);
    this.value = value;
  }
  
  @Override
  public final Object invoke(Object payload) {
    // A non-PayloadData argument throws ClassCastException. A null argument passes the cast and
    // then fails with NullPointerException on the write.
    PayloadData data = (PayloadData) payload;
    data.threshold = value;
    return Unit.INSTANCE;
  }
  
  public final int value;
}
