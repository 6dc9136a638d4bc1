package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

/**
 * Reports the app set id obtained through the checker. The name is resolved on first use and
 * cached.
 */
public final class GuardedNameProvider implements Responder<NameCount> {
    public final PlayServicesChecker lazyName;
    public final Lazy nameLazy;

    public GuardedNameProvider(PlayServicesChecker lazyName) {
        this.lazyName = lazyName;
        this.nameLazy = LazyKt.lazy(GuardedNameProviderLazyName.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.nameLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext ctx, ResponseCallback callback) {
        // A synchronous throw is turned into a failure result for the callback. Otherwise the
        // result arrives through ProbeCallback.
        try {
            this.lazyName.fetchAppSetId(new ProbeCallback(callback, this));
        } catch (Throwable e) {
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(e))));
        }
    }
}
