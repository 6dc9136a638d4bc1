package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultReporter implements Responder<ProfileData> {
    public final Lazy tagLazy;
    public final AtomicReference<ProfileData> result;

    public ResultReporter() {
        this.tagLazy = LazyKt.lazy(ResultTagProvider.INSTANCE);
        this.result = new AtomicReference<>();
    }

    @Override
    public final String getName2() {
        return (String) this.tagLazy.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        ProfileData data = this.result.get();
        if (data != null) {
            KeyedValue3 keyedValue = new KeyedValue3(this.getName2(), data);
            Object result = Results.constructorImpl(keyedValue);
            responseCallback.invoke(Results.box(result));
        } else {
            DataException.NoNewDataException exception = new DataException.NoNewDataException(this.getName2());
            Object result = Results.constructorImpl(ResultKt.createFailure(exception));
            responseCallback.invoke(Results.box(result));
        }
        this.result.set(null);
    }
}
