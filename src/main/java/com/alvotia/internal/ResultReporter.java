package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

public final class ResultReporter implements Responder<ProfileData> {
    public final t43 tagLazy;
    public final AtomicReference<ProfileData> result;

    public ResultReporter() {
        this.tagLazy = r53.a(ResultTagProvider.INSTANCE);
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
            f65.a companion = f65.b;
            KeyedValue3 keyedValue = new KeyedValue3(this.getName2(), data);
            Object result = f65.b(keyedValue);
            responseCallback.invoke(f65.a(result));
        } else {
            f65.a companion2 = f65.b;
            DataException.NoNewDataException exception = new DataException.NoNewDataException(this.getName2());
            Object result = f65.b(i65.a(exception));
            responseCallback.invoke(f65.a(result));
        }
        this.result.set(null);
    }
}
