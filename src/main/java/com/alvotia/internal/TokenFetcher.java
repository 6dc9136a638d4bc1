/*
 * Answers a request by building a LazyValue from the cached name, the process start uptime and a
 * setter for that uptime, and hands it to the callback wrapped in a Result. The name is computed
 * on first use and reused afterwards.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class TokenFetcher implements Responder<Long> {

    public final Lazy lazyValue = LazyKt.lazy(TokenSupplier.INSTANCE);

    @Override // com.alvotia.internal.Responder
    public final void respond(RequestContext requestContext, ResponseCallback responseCallback) {
        Object result;
        try {
            Long uptime = BootTimeTracker.processStartUptime.get();
            String name = getName2();
            ConfigLongSetter setter = new ConfigLongSetter(uptime);
            result = Results.constructorImpl(new LazyValue<>(name, uptime, new ConsumerAdapter2(setter)));
        } catch (Throwable th) {
            result = Results.constructorImpl(ResultKt.createFailure(th));
        }

        responseCallback.invoke(Results.box(result));
    }

    @Override // com.alvotia.internal.Responder
    public final String getName2() {
        return (String) this.lazyValue.getValue();
    }
}
