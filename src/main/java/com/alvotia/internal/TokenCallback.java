package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class TokenCallback
extends LambdaBase
implements UnaryFunction
{
    public final UnaryFunction<Result3<String>, UnitObject> callback;

    public TokenCallback(final UnaryFunction<? super Result3<String>, UnitObject> callback) {
    	super(1);
    	this.callback = (UnaryFunction<Result3<String>, UnitObject>) (UnaryFunction) callback;
    }

    @Override
    public final Object invoke(final Object result) {
        final Object requestData = ((Result3) result).unbox();
        if (Result3.isSuccess(requestData)) {
            callback.invoke(Result3.unwrap(Result3.create(Result3.isSuccess(requestData) ? ((AlvotiaRequestData) requestData).getRequestToken() : requestData)));
        } else {
            callback.invoke(Result3.unwrap(Result3.create(ResultUtils.createFailure(new AsyncValue.AsyncException("Alvotia request token not available.")))));
        }
    	return UnitObject.INSTANCE;
    }
}
