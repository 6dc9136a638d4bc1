/*
 * Fetches a list of network settings on the scheduler thread. It fails at once when the remote
 * flag is off. Otherwise it asks the sync service for events and arms a timeout that reports a
 * FetchTimeoutException through the same callback. Results reach the caller as boxed Kotlin Result
 * values, and pendingRequest holds the timeout runnable most recently scheduled.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.List;
import java.util.concurrent.TimeUnit;


public final class CachedListFetcher implements Responder<List<? extends NetworkSettings>> {
   public static final String subject = StringRegistry.fetchSubject();
   public static final String timeoutKey = (String) StringRegistry.timeoutKeyLazy.getValue();
   public static final String cacheKey = (String) StringRegistry.cacheKeyLazy.getValue();
   /**
    * Timeout used when the config has no value under timeoutKey: 15 seconds, which is 15000 ms.
    */
   public static final long defaultTimeoutMillis = TimeUnit.SECONDS.toMillis(15L);
   /**
    * Replaced on each fetchOrFail call that passes the flag check, so a second fetch overwrites
    * the reference to the first timeout runnable.
    */
   public CancellableRunnable pendingRequest;
   public final JsonConfig services;
   public final HandlerScheduler scheduler;
   public final SyncService store;
   public final RemoteFlag connectivity;
   public final Lazy description;

   public CachedListFetcher(JsonConfig services, HandlerExecutor scheduler, SyncService store, RemoteFlag connectivity) {
      this.services = services;
      this.scheduler = scheduler;
      this.store = store;
      this.connectivity = connectivity;
      this.description = LazyKt.lazy(ModelSupplier.INSTANCE);
   }

   public static final void reportFailure(Function1 onResult) {
      onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new CollectorException.FetchTimeoutException(subject)))));
   }

   @Override
   public final String getName() {
      return (String) this.description.getValue();
   }

   @Override
   public final void fetch(RequestContext context, FetchCallback onResult) {
      Function1 callback = onResult;
      // Hops to the scheduler so the flag check, the request and the timeout setup all run on its
      // thread.
      this.scheduler.post(() -> fetchOrFail(this, callback));
   }

   public static final void fetchOrFail(CachedListFetcher fetcher, Function1 onResult) {
      if (!fetcher.connectivity.isEnabled()) {
         onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new CollectorException.CollectionDisabledException(fetcher.getName())))));
         return;
      }
      // The request is issued before the timeout is armed, and the RequestCallback and the timeout
      // runnable share the same onResult.
      fetcher.store.requestEvents(new RequestCallback(fetcher, onResult));
      fetcher.pendingRequest = fetcher.createCancellable(onResult);
      // A configured value replaces the 15 s default; for example, a stored 5000 fires the timeout
      // after 5 seconds.
      long timeout = fetcher.services.getLong(timeoutKey, defaultTimeoutMillis);
      fetcher.scheduler.postDelayed(timeout, fetcher.pendingRequest);
   }

   public final CancellableRunnable createCancellable(Function1<? super Result<? extends CollectionResult<List<NetworkSettings>>>, Unit> onResult) {
      // Wraps the timeout failure in a CancellableRunnable so it can be cancelled before it runs.
      return new CancellableRunnable(() -> reportFailure(onResult));
   }
}
