/*
 * Keeps a session token in memory, seeded from EncryptedPrefs under a lazily looked-up name, and
 * serves or updates it through tasks posted to the given scheduler.
 */
package com.alvotia.internal;

import kotlin.Unit;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Results;
import java.util.concurrent.atomic.AtomicReference;


public final class TokenHolder implements Responder<String> {
  public final HandlerScheduler scheduler;
  public final Lazy lazyToken;
  public final AtomicReference<String> token;

  public TokenHolder(HandlerExecutor scheduler) {
    this.scheduler = scheduler;
    lazyToken = LazyKt.lazy(StringKeyLookup.INSTANCE);
    // getName2 reads lazyToken, so lazyToken must be assigned before this line.
    String currentToken = EncryptedPrefs.getEncryptedValue(getName2());
    token = new AtomicReference<>(currentToken);
  }

  @Override
  public String getName2() {
    return (String) lazyToken.getValue();
  }

  @Override
  public void fetch(RequestContext context, ResponseCallback callback) {
    scheduler.post(() -> {
      String tokenValue = token.get();
      callback.invoke(
          Results.box(
              Results.constructorImpl(
                  new LazyValue<>(
                      getName2(), token.get(), new ResultCallback3(payload -> {
                        // The LazyValue's callback writes the token into payload.sessionToken when
                        // applied.
                        payload.sessionToken = tokenValue;
                        return Unit.INSTANCE;
                      })))));
    });
  }

  /**
   * Sets the in-memory token first, then persists it under the same name the constructor read
   * from.
   */
  public void updateToken(String newToken) {
    scheduler.post(() -> {
      token.set(newToken);
      EncryptedPrefs.writeValue(getName2(), newToken);
    });
  }
}
