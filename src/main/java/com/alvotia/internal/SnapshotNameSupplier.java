package com.alvotia.internal;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class SnapshotNameSupplier extends Lambda implements Function0 {
  public static final SnapshotNameSupplier INSTANCE = new SnapshotNameSupplier();

  public SnapshotNameSupplier() {
    super(0);
  }

  @Override
  public final Object invoke() {
    // This is the same value SnapshotFetcher uses as its entry key, so the name and key always
    // match.
    return (String)StringRegistry.flagsName.getValue();
  }
}
