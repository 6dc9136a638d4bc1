package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

public final class TokenCallback
extends Lambda
implements Function1
{
    public final Function1<Result<String>, Unit> callback;

    public TokenCallback(final Function1<? super Result<String>, Unit> callback) {
    	super(1);
    	this.callback = (Function1<Result<String>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(final Object result) {
        final Object requestData = ((Result) result).unbox();
        if (Results.isSuccess(requestData)) {
            callback.invoke(Results.box(Results.constructorImpl(Results.isSuccess(requestData) ? ((AlvotiaRequestData) requestData).getRequestToken() : requestData)));
        } else {
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new AsyncValue.AsyncException("Alvotia request token not available.")))));
        }
    	return Unit.INSTANCE;
    }
}
