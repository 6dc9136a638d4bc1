/*
 * Responder that serves a pending Triple: fetch wraps it in a LazyValue named by the lazily loaded
 * API key, or fails with NoNewDataException when nothing is pending.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import unnamed.Results;
import java.util.concurrent.atomic.AtomicReference;


public final class ResultDispatcher implements Responder<Triple> {
  public final Lazy nameLazy = LazyKt.lazy(ApiKeyLoader.INSTANCE);
  /**
   * Next Triple to deliver; null means nothing new.
   */
  public final AtomicReference<Triple> pending = new AtomicReference<>();

  @Override
  public String getName2() {
    return (String) nameLazy.getValue();
  }

  @Override
  public void fetch(RequestContext context, ResponseCallback callback) {
    Triple pendingData = pending.get();
    if (pendingData != null) {
      // When the LazyValue's callback is applied, it copies the Triple into payload.lastEvent.
      callback.invoke(Results.box(Results.constructorImpl(new LazyValue<>(getName2(), pendingData, payload -> {
          payload.lastEvent = pendingData;
          return Unit.INSTANCE;
        }))));
    } else {
      callback.invoke(
          Results.box(
              Results.constructorImpl(
                  ResultKt.createFailure(new ErrorResponses.NoNewDataException(getName2())))));
    }
    // The pending payload is delivered at most once.
    pending.set(null);
  }
}
