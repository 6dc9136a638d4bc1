/*
 * Serves the current battery state as an endpoint: fetch reads the value held by the
 * BatteryStatusHolder, tags it with StringRegistry's rdKey string, and passes a boxed Result to
 * the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

public final class BatteryStateProvider
implements Endpoint<BatteryState> {
    public final Lazy lazyName;
    public final BatteryStatusHolder source;

    public BatteryStateProvider(BatteryStatusHolder batteryStatusHolder) {
        this.source = batteryStatusHolder;
        // The name is resolved on the first getName2 call, from the same rdKey entry that fetch
        // uses as its tag.
        this.lazyName = LazyKt.lazy(DefaultKeyLookup.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String)this.lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Object result;
        try {
            // An exception while reading the key or the battery value is caught and delivered as a
            // failure Result, so the callback is invoked once either way.
            result = Results.constructorImpl(new TaggedValue2((String)StringRegistry.rdKey.getValue(), (BatteryState)this.source.batteryStatus.getValue()));
        }
        catch (Throwable throwable) {
            result = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        responseCallback.invoke(Results.box(result));
    }
}
