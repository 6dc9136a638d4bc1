package com.alvotia.internal;

public final class PayloadCollector implements Collector<ProfileFields> {
  public final NameResponder mapper;
  public final JsonCodec<ProfileFields> storage;

  public PayloadCollector(final ReflectiveConstants constants) {
    mapper = new NameResponder(constants);
    storage = new JsonCodec<>(PayloadToJson.INSTANCE, JsonToPayload.INSTANCE);
  }

  @Override
  public final Accumulator<ProfileFields> createStorage() {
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
    return mapper;
  }
}
