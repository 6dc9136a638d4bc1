package com.alvotia.internal;

import java.util.Locale;

import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class PlatformNameSource
implements Responder<String>
{
    public final Lazy nameHolder;

    public PlatformNameSource() {
        super();
        nameHolder = LazyKt.lazy(ValueSupplier.instance);
    }

    @Override
    public String getName2() {
        return (String) nameHolder.getValue();
    }

    @Override
    public void fetch(final RequestContext context, final ResponseCallback callback) {
        Object result;
        try {
            Result3.Companion companion = Result3.Companion;
            String appState = AppStateTracker.appState.get().name().toLowerCase(Locale.ROOT);
            String appName = (String) ConfigHolder.appName.getValue();
    	    AdIdentity adIdentity = new AdIdentity(
                    appName,
                    appState,
                    new ResultCallback3(new StringFieldSetter4(appState))
            );
            result = Result3.create(adIdentity);
        }
        catch (Throwable throwable) {
            Result3.Companion companion = Result3.Companion;
    	    result = Result3.create(ResultUtils.createFailure(throwable));
        }
        callback.invoke(Result3.unwrap(result));
    }
}
