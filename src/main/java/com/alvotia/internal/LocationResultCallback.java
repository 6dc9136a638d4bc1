package com.alvotia.internal;

import java.util.List;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class LocationResultCallback extends LambdaBase implements UnaryFunction {
    public final CachedListFetcher fetcher;
    public final UnaryFunction<Result3<? extends ValueHolder<List<NetworkSettings>>>, UnitObject> callback;

    public LocationResultCallback(CachedListFetcher cachedListFetcher, UnaryFunction<? super Result3<? extends ValueHolder<List<NetworkSettings>>>, UnitObject> callback) {
        super(1);
        this.fetcher = cachedListFetcher;
        this.callback = (UnaryFunction<Result3<? extends ValueHolder<List<NetworkSettings>>>, UnitObject>) callback;
    }

    public Object invoke(Object value) {
        onResult(((Result3) value).unbox());
        return UnitObject.INSTANCE;
    }

    public void onResult(Object rawValue) {
        CachedListFetcher fetcher = this.fetcher;
        HandlerScheduler scheduler = fetcher.scheduler;
        UnaryFunction function = this.callback;
        scheduler.post(() -> deliverResult(rawValue, fetcher, function));
    }

    public static void deliverResult(Object rawValue, CachedListFetcher cachedListFetcher, UnaryFunction unaryFunction) {
        Throwable error = Result3.exceptionOrNull(rawValue);
        boolean shouldDeliver = false;
        FilterableList filterableList;
        if (error == null) {
            List result = (List) rawValue;
            CancellableRunnable pendingRequest = cachedListFetcher.pendingRequest;
            if (pendingRequest != null && !pendingRequest.ran.get()) {
                shouldDeliver = true;
            }
            if (shouldDeliver) {
                CancellableRunnable pendingReq = cachedListFetcher.pendingRequest;
                if (pendingReq != null) {
                    pendingReq.cancel();
                }
                filterableList = new FilterableList(cachedListFetcher.LIST_NAME, result, cachedListFetcher.services.getBoolean(CachedListFetcher.FILTER_ENABLED_KEY, true));
                unaryFunction.invoke(Result3.box(Result3.of(filterableList)));
            }
            return;
        }
        CancellableRunnable pendingRequest2 = cachedListFetcher.pendingRequest;
        if (pendingRequest2 != null && !pendingRequest2.ran.get()) {
            shouldDeliver = true;
        }
        if (shouldDeliver) {
            CancellableRunnable pendingReq2 = cachedListFetcher.pendingRequest;
            if (pendingReq2 != null) {
                pendingReq2.cancel();
            }
            unaryFunction.invoke(Result3.box(Result3.of(ResultUtils.createFailure(error))));
        }
    }
}
