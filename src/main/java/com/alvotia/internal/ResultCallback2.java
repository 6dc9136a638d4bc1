package com.alvotia.internal;

import unnamed.f65;
import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;

/**
 * Callback that, on the refresher's scheduler, cancels the pending refresh job if it has
 * not run yet and then hands the result, or a fallback on failure, to the wrapped callback.
 * Nothing is delivered when there is no pending job or it has already run.
 */
public final class ResultCallback2 extends g43 implements xz1 {
    public final TokenRefresher owner;
    public final xz1<f65<? extends ValueHolder<LocationPair>>, sh6> callback;

    public ResultCallback2(TokenRefresher owner, xz1<? super f65<? extends ValueHolder<LocationPair>>, sh6> callback) {
        super(1);
        this.owner = owner;
        this.callback = (xz1<f65<? extends ValueHolder<LocationPair>>, sh6>) (xz1) callback;
    }

    public final void dispatch(Object result) {
        TokenRefresher outerThis = owner;
        HandlerScheduler hs = outerThis.scheduler;
        final xz1 cb = callback;
        hs.post(() -> deliverResult(result, outerThis, cb));
    }

    @Override
    public final Object invoke(Object value) {
        dispatch(((f65) value).i());
        return sh6.a;
    }

    public static final void deliverResult(final Object rawResult, TokenRefresher outerThis, xz1 cb) {
        Throwable t = f65.d(rawResult);
        if (t == null) {
            Attributes location = (Attributes) rawResult;
            CancellableRunnable runnable = outerThis.refreshJob;
            boolean canChain = (runnable == null || runnable.ran.get()) ? false : true;
            if (canChain) {
                CancellableRunnable job = outerThis.refreshJob;
                if (job != null) {
                    job.cancel();
                }
                DeviceMetrics f = outerThis.pendingResponse;
                Object obToChain = f != null
                        ? new NamedPayloadBinding(TokenRefresher.LOG_TAG, new LocationPair(f, location))
                        : new NamedPayloadBinding(TokenRefresher.LOG_TAG, null);
                cb.invoke(f65.a(f65.b(obToChain)));
            }
        } else {
            CancellableRunnable runnable = outerThis.refreshJob;
            boolean canChain = (runnable == null || runnable.ran.get()) ? false : true;
            if (canChain) {
                CancellableRunnable job = outerThis.refreshJob;
                if (job != null) {
                    job.cancel();
                }
                cb.invoke(f65.a(f65.b(TokenRefresher.buildFallbackResult(outerThis, outerThis.pendingResponse, 2))));
            }
        }
    }
}
