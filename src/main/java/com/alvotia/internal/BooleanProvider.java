/*
 * Endpoint that reports the cached value of a RemoteFlag. fetch reads the cached Boolean and pairs
 * it with the lazily resolved userCodeKey name. It wraps both in a LazyValue whose action is a
 * BooleanFlagSetter for that same value. The result, or any caught exception as a failure, is
 * boxed and passed to the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

public final class BooleanProvider
implements Endpoint<Boolean> {
    public final Lazy lazyName;
    public final RemoteFlag source;

    public BooleanProvider(RemoteFlag remoteFlag) {
        this.source = remoteFlag;
        this.lazyName = LazyKt.lazy(BooleanKeyLookup.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String)this.lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Object result;
        try {
            // The value is read once, so the LazyValue and its BooleanFlagSetter carry the same
            // snapshot.
            Boolean cached = this.source.cachedValue.get();
            String name = this.getName2();
            BooleanFlagSetter flagSetter = new BooleanFlagSetter(cached);
            result = Results.constructorImpl(new LazyValue<>(name, cached, new ActionWrapper(flagSetter)));
        }
        catch (Throwable throwable) {
            result = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        responseCallback.invoke(Results.box(result));
    }
}
