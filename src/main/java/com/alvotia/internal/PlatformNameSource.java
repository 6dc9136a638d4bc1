package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.Locale;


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
            String appState = AppStateTracker.appState.get().name().toLowerCase(Locale.ROOT);
            String appName = (String) ConfigHolder.appName.getValue();
    	    AdIdentity adIdentity = new AdIdentity(
                    appName,
                    appState,
                    new ResultCallback3(new StringFieldSetter4(appState))
            );
            result = Results.constructorImpl(adIdentity);
        }
        catch (Throwable throwable) {
    	    result = Results.constructorImpl(ResultKt.createFailure(throwable));
        }
        callback.invoke(Results.box(result));
    }
}
