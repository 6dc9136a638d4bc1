package com.alvotia.internal;

/**
 * Sends through DeferredSessionId and serializes with the ToJsonMapper/FromJsonMapper pair.
 * isEnabled is always true, and createStorage returns the same comparator instance on every call.
 */
public final class ResultChannel implements Collector<ResultPair2> {
  public final DeferredSessionId source;
  public final JsonCodec<ResultPair2> flow;
  public final AlwaysEqualComparator<ResultPair2> channel;

  public ResultChannel(DeferredSessionId source) {
    this.source = source;
    this.flow = new JsonCodec<>(ToJsonMapper.INSTANCE, FromJsonMapper.INSTANCE);
    this.channel = new AlwaysEqualComparator<>();
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override
  public final Accumulator createStorage() {
    return this.channel;
  }

  @Override
  public final JsonConverter2 getStorage() {
    return this.flow;
  }

  @Override
  public final Responder getSender() {
    return this.source;
  }
}
