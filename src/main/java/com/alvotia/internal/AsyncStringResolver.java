package com.alvotia.internal;

import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class AsyncStringResolver implements Responder<CacheEntryKey> {
    public final LazyValue getValue = LazyFactory.create(() -> (String) StringRegistry.resolverName.getValue());

    @Override // com.alvotia.internal.Responder
    public final String getName2() {
        return (String) this.getValue.getValue();
    }

    @Override // com.alvotia.internal.Responder
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object result;
        try {
            Result3.Companion companion = Result3.COMPANION;
            result = Result3.wrap(new ProviderBinding(getName2(), SettingsCache.getSettings()));
        } catch (Throwable th) {
            Result3.Companion companion = Result3.COMPANION;
            result = Result3.wrap(ResultUtils.createFailure(th));
        }
        callback.invoke(Result3.box(result));
    }
}
