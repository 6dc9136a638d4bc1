package com.alvotia.internal;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class TokenFetcher implements Responder<Long> {

    /**
     * The name is computed once, on the first getName2 call, through TokenSupplier.
     */
    public final Lazy lazyValue = LazyKt.lazy(TokenSupplier.INSTANCE);

    @Override // com.alvotia.internal.Responder
    public final void respond(RequestContext requestContext, ResponseCallback responseCallback) {
        Object result;
        try {
            Result3.Companion companion = Result3.Companion;
            // The uptime is read once, so LazyValue and ConfigLongSetter get the same value.
            Long uptime = BootTimeTracker.processStartUptime.get();
            String name = getName2();
            ConfigLongSetter setter = new ConfigLongSetter(uptime);
            result = Result3.create(new LazyValue<>(name, uptime, new ConsumerAdapter2(setter)));
        } catch (Throwable th) {
            Result3.Companion companion = Result3.Companion;
            result = Result3.create(ResultUtils.createFailure(th));
        }

        responseCallback.invoke(Result3.box(result));
    }

    @Override // com.alvotia.internal.Responder
    public final String getName2() {
        return (String) this.lazyValue.getValue();
    }
}
