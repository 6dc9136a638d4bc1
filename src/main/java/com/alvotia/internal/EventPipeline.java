/*
 * Wires a Collector for GooglePlayServicesInfo. getSender returns a PlayServicesVersionProvider
 * built from the given checker and executor. getStorage returns a JsonCodec made with
 * OptionalIntJsonWriter and IntFromJsonMapper. createStorage builds a new NotEqualComparator on
 * every call, and isEnabled reports false.
 */
package com.alvotia.internal;

public final class EventPipeline implements Collector<GooglePlayServicesInfo> {

   public final PlayServicesVersionProvider source;

   public final JsonCodec<GooglePlayServicesInfo> sink;

   @Override
   public final Accumulator<GooglePlayServicesInfo> createStorage() {
      return new NotEqualComparator<>();
   }

   @Override
   public final boolean isEnabled() {
      return false;
   }

   public EventPipeline(PlayServicesChecker checker, HandlerExecutor executor) {
      this.source = new PlayServicesVersionProvider(checker, executor);
      this.sink = new JsonCodec<>(OptionalIntJsonWriter.instance, IntFromJsonMapper.INSTANCE);
   }

   @Override
   public final Storage getStorage() {
      return this.sink;
   }

   @Override
   public final Responder getSender() {
      return this.source;
   }
}
