package com.alvotia.internal;

import androidx.annotation.NonNull;

import unnamed.f65;
import unnamed.g43;
import unnamed.i65;
import unnamed.sh6;
import unnamed.xz1;

/**
 * Handles a late-arriving result for DeferredResult.whenReady and posts its delivery, so the
 * callback never runs on the thread that produced the result.
 */
public final class ResultCallbackHandler extends g43 implements xz1 {

    @NonNull
    public final xz1 callback;
    @NonNull
    public final DeferredResult deferred;

    public ResultCallbackHandler(@NonNull final xz1 callback, @NonNull final DeferredResult deferred) {
        super(1);
        this.callback = callback;
        this.deferred = deferred;
    }

    public final void onResult(Object result) {
        final xz1 callback = this.callback;
        final Object resultValue = result;
        final DeferredResult deferred = this.deferred;
        Throwable error = f65.d(result);
        if (error == null) {
            (new HandlerExecutor(5)).post(() -> {
                deliverSuccess(callback, resultValue);
            });
        } else {
            final DefaultTaskException typedError;
            // A still-pending value is reported as an uninitialized SDK. All other failures get
            // the generic message and lose their original cause.
            if (error instanceof AsyncException) {
                typedError = DeferredResult.errorFor(deferred, "The " + DeferredResult.nameOf(deferred)
                        + " could not be retrieved because the Alvotia SDK is not initialized.");
            } else {
                String param = null;
                typedError = DeferredResult.errorFor(deferred, param);
            }
            (new HandlerExecutor(5)).post(() -> {
                deliverFailure(callback, typedError);
            });
        }
    }

    @Override
    public Object invoke(Object p1) {
        onResult(((f65) p1).i());
        return sh6.a;
    }

    public static final void deliverSuccess(xz1 callback, Object result) {
        Object wrapped = f65.b(result);
        callback.invoke(f65.a(wrapped));
    }

    public static final void deliverFailure(xz1 callback, DefaultTaskException error) {
        f65.a companion = f65.b;
        callback.invoke(f65.a(f65.b(i65.a(error))));
    }
}
