package com.alvotia.internal;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class RdProvider
implements Endpoint<BatteryState> {
    public final Lazy lazyName;
    public final BatteryStatusHolder source;

    public RdProvider(BatteryStatusHolder batteryStatusHolder) {
        this.source = batteryStatusHolder;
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
            result = Result3.of(new TaggedValue2((String)StringRegistry.rdKey.getValue(), (BatteryState)this.source.batteryStatus.getValue()));
        }
        catch (Throwable throwable) {
            result = Result3.of(ResultUtils.createFailure(throwable));
        }
        responseCallback.invoke(Result3.box(result));
    }
}
