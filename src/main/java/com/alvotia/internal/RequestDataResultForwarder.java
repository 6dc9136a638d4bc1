package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

// Передаёт результат получения request data дальше, заменяя ошибку на AsyncException
public final class RequestDataResultForwarder extends LambdaBase implements UnaryFunction {
    public final UnaryFunction<Result3<AlvotiaRequestData>, UnitObject> callback;

    public RequestDataResultForwarder(UnaryFunction<? super Result3<AlvotiaRequestData>, UnitObject> callback) {
        super(1);
        // The cast only widens the generic type. The same callback object is kept.
        this.callback = (UnaryFunction<Result3<AlvotiaRequestData>, UnitObject>) (UnaryFunction) callback;
    }

    @Override
    public final Object invoke(Object o) {
        Object value = ((Result3) o).getValue();
        // A success passes through unchanged. Any failure is replaced by a fixed AsyncException,
        // so the original cause is not passed on.
        if (Result3.isSuccess(value)) {
            callback.invoke(Result3.toResult(value));
        } else {
            callback.invoke(Result3.toResult(Result3.wrap(ResultUtils.createFailure(new AsyncValue.AsyncException("Alvotia request data not available.")))));
        }
        // The callback's own return value is discarded.
        return UnitObject.INSTANCE;
    }
}
