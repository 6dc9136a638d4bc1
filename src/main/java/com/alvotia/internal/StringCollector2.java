package com.alvotia.internal;

public final class StringCollector2 implements Collector<String> {
  public final AndroidIdProvider sender;
  public final StringConverter storage;

  public StringCollector2(final SettingsReader settingsReader) {
    sender = new AndroidIdProvider(settingsReader);
    storage = new StringConverter();
  }

  @Override
  public final Accumulator<String> createStorage() {
    return new NotEqualComparator<>();
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final JsonConverter2 getStorage() {
    return storage;
  }

  @Override
  public final Responder getSender() {
    return sender;
  }
}
