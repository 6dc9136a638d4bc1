package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestTokenProvider
implements AsyncValue
{
    public static final RequestTokenProvider instance = new RequestTokenProvider();

    public static final void awaitRequestToken(final Function1 callback) {
        Function1 big = new TokenCallback(callback);
        AtomicReference<AlvotiaRequestData> ref = RequestHolder.requestData;
        boolean check = SdkStateHolder.getState() == InitState.INITIALIZED;
        if (check == false) {
	    big.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new SdkException.SdkMessageException("Alvotia SDK not initialized.")))));
            return;
        } else {
            AlvotiaRequestData requestData = RequestHolder.requestData.get();
	    if (requestData != null) {
                big.invoke(Results.box(Results.constructorImpl(requestData)));
                return;
            }
	    TaskRegistry.getContainer().getTokenDispatcher().subscribe(new RequestDataCallback(big));
        }
    }

    @Override
    public Object get() throws AsyncValue.AsyncException {
    	AlvotiaRequestData requestData = RequestHolder.requestData.get();
    	String mark;
    	if (requestData != null) {
            mark = requestData.getRequestToken();
        } else {
            mark = null;
        }
    	if (mark != null) {
    		return mark;
    	}
    	AsyncValue.AsyncException exception = new AsyncValue.AsyncException("Request Token not available.");
    	throw exception;
    }

    @Override
    public void subscribe(final Function1 callback) {
    	new HandlerExecutor(3).post(() -> awaitRequestToken(callback));
    }
}
