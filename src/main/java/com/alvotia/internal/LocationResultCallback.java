/*
 * Receives a boxed list result and forwards it, on the fetcher's scheduler, to the stored
 * callback. The result is delivered only if the fetcher still has a pending request that has not
 * run. That request is cancelled first, so the result and the pending request do not both reach
 * the callback. A success becomes a FilterableList and an error becomes a failed Result. With no
 * pending request, or one that already ran, nothing is delivered.
 */
package com.alvotia.internal;

import android.location.Location;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.List;

public final class LocationResultCallback extends Lambda implements Function1 {
    public final CachedListFetcher fetcher;
    public final Function1<Result<? extends ValueHolder<List<NetworkSettings>>>, Unit> callback;

    public LocationResultCallback(CachedListFetcher cachedListFetcher, Function1<? super Result<? extends ValueHolder<List<NetworkSettings>>>, Unit> callback) {
        super(1);
        this.fetcher = cachedListFetcher;
        this.callback = (Function1<Result<? extends ValueHolder<List<NetworkSettings>>>, Unit>) callback;
    }

    public Object invoke(Object value) {
        // Unboxing gives either the list or a failure marker, which deliverResult tells apart.
        onResult(((Result) value).unbox());
        return Unit.INSTANCE;
    }

    public void onResult(Object rawValue) {
        CachedListFetcher fetcher = this.fetcher;
        HandlerScheduler scheduler = fetcher.scheduler;
        Function1 function = this.callback;
        // Delivery is posted rather than run inline, so the pending-request check and the callback
        // both happen on the scheduler's thread.
        scheduler.post(() -> deliverResult(rawValue, fetcher, function));
    }

    public static void deliverResult(Object rawValue, CachedListFetcher cachedListFetcher, Function1 unaryFunction) {
        Throwable error = Results.exceptionOrNull(rawValue);
        boolean shouldDeliver = false;
        FilterableList filterableList;
        if (error == null) {
            List result = (List) rawValue;
            CancellableRunnable pendingRequest = cachedListFetcher.pendingRequest;
            // A null pending request counts as already handled, so the result is dropped.
            if (pendingRequest != null && !pendingRequest.ran.get()) {
                shouldDeliver = true;
            }
            if (shouldDeliver) {
                CancellableRunnable pendingReq = cachedListFetcher.pendingRequest;
                if (pendingReq != null) {
                    pendingReq.cancel();
                }
                // The filter flag comes from the fetcher's settings and defaults to true when the
                // key is absent.
                filterableList = new FilterableList(cachedListFetcher.LIST_NAME, result, cachedListFetcher.services.getBoolean(CachedListFetcher.FILTER_ENABLED_KEY, true));
                unaryFunction.invoke(Results.box(Results.constructorImpl(filterableList)));
            }
            return;
        }
        // The error path repeats the same pending-request check, so a late failure is dropped just
        // like a late success.
        CancellableRunnable pendingRequest2 = cachedListFetcher.pendingRequest;
        if (pendingRequest2 != null && !pendingRequest2.ran.get()) {
            shouldDeliver = true;
        }
        if (shouldDeliver) {
            CancellableRunnable pendingReq2 = cachedListFetcher.pendingRequest;
            if (pendingReq2 != null) {
                pendingReq2.cancel();
            }
            unaryFunction.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
        }
    }

    public LocationManagerWrapper source;
}
