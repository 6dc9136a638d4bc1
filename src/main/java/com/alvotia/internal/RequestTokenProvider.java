package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;

public final class RequestTokenProvider
implements AsyncValue
{
    public static final RequestTokenProvider instance = new RequestTokenProvider();

    public static final void awaitRequestToken(final UnaryFunction callback) {
        UnaryFunction big = new TokenCallback(callback);
        AtomicReference<AlvotiaRequestData> ref = RequestHolder.requestData;
        boolean check = SdkStateHolder.getState() == InitState.INITIALIZED;
        if (check == false) {
            Result3.Companion companion = Result3.Companion;
	    big.invoke(Result3.unwrap(Result3.create(ResultUtils.createFailure(new SdkException.SdkMessageException("Alvotia SDK not initialized.")))));
            return;
        } else {
            AlvotiaRequestData requestData = RequestHolder.requestData.get();
	    if (requestData != null) {
                big.invoke(Result3.unwrap(Result3.create(requestData)));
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
    public void subscribe(final UnaryFunction callback) {
    	new HandlerExecutor(3).post(() -> awaitRequestToken(callback));
    }
}
