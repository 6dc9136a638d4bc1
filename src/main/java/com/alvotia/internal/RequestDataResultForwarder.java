package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

// Передаёт результат получения request data дальше, заменяя ошибку на AsyncException
public final class RequestDataResultForwarder extends Lambda implements Function1 {
    public final Function1 callback;

    public RequestDataResultForwarder(Function1<? super Result<AlvotiaRequestData>, Unit> callback) {
        super(1);
        // The cast only widens the generic type. The same callback object is kept.
        this.callback = (Function1<Result<AlvotiaRequestData>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object o) {
        Object value = Results.unbox(o);
        // A success passes through unchanged. Any failure is replaced by a fixed AsyncException,
        // so the original cause is not passed on.
        if (Results.isSuccess(value)) {
            callback.invoke(Results.box(value));
        } else {
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new AsyncValue.AsyncException("Alvotia request data not available.")))));
        }
        // The callback's own return value is discarded.
        return Unit.INSTANCE;
    }
}
