package com.alvotia.internal;

import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import unnamed.LazyValue;

public final class AsyncStringResolver implements Responder<CacheEntryKey> {
    public final LazyValue getValue = LazyKt.lazy(() -> (String) StringRegistry.resolverName.getValue());

    @Override // com.alvotia.internal.Responder
    public final String getName2() {
        return (String) this.getValue.getValue();
    }

    @Override // com.alvotia.internal.Responder
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object result;
        try {
            result = Results.constructorImpl(new ProviderBinding(getName2(), SettingsCache.getSettings()));
        } catch (Throwable error) {
            result = Results.constructorImpl(ResultKt.createFailure(error));
        }
        callback.invoke(Results.box(result));
    }
}
