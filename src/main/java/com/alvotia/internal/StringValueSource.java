/*
 * Provides the Collector parts for a String value. A StringCollector built from the BootIdReader
 * is the sender and StringConverter is the storage, both created once. Each createStorage call
 * returns a new NotEqualComparator, and isEnabled always returns true.
 */
package com.alvotia.internal;

public final class StringValueSource implements Collector<String> {
  public final StringCollector collector;
  public final StringConverter converter;

  public StringValueSource(BootIdReader pkgClassifier) {
    super();
    this.collector = new StringCollector(pkgClassifier);
    this.converter = new StringConverter();
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final Responder getSender() {
    return this.collector;
  }

  @Override
  public final JsonConverter2 getStorage() {
    return this.converter;
  }

  @Override
  public final Accumulator<String> createStorage() {
    return new NotEqualComparator<String>();
  }
}
