/*
 * Turns a result delivered by an AsyncValue subscription into a callback call on a
 * HandlerExecutor. A success passes the value through. A failure becomes a DefaultTaskException:
 * an AsyncException gets a message naming the deferred value and saying the SDK is not
 * initialized, and any other error gets the generic message from createError.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import androidx.annotation.NonNull;
import com.alvotia.internal.AsyncValue.AsyncException;
import com.alvotia.internal.TaskException.DefaultTaskException;

public final class ResultCallbackHandler extends Lambda implements Function1 {

    @NonNull
    public final Function1 callback;
    @NonNull
    public final DeferredResult deferred;

    public ResultCallbackHandler(@NonNull final Function1 callback, @NonNull final DeferredResult deferred) {
        super(1);
        this.callback = callback;
        this.deferred = deferred;
    }

    public final void onResult(Object result) {
        final Function1 callback = this.callback;
        final Object resultValue = result;
        final DeferredResult deferred = this.deferred;
        // Each branch posts its delivery, so the callback runs through the executor rather than on
        // the thread that delivered the result.
        Throwable error = Results.exceptionOrNull(result);
        if (error == null) {
            (new HandlerExecutor(5)).post(() -> {
                deliverSuccess(callback, resultValue);
            });
        } else {
            final DefaultTaskException typedError;
            if (error instanceof AsyncException) {
                typedError = DeferredResult.errorFor(deferred, "The " + DeferredResult.nameOf(deferred)
                        + " could not be retrieved because the Alvotia SDK is not initialized.");
            } else {
                String param = null;
                // A null reason makes createError use its default message, so the original error
                // text is dropped.
                typedError = DeferredResult.errorFor(deferred, param);
            }
            (new HandlerExecutor(5)).post(() -> {
                deliverFailure(callback, typedError);
            });
        }
    }

    @Override
    public Object invoke(Object boxedResult) {
        // The Function1 entry point; it unboxes the result and passes it to onResult.
        onResult(Results.unbox(boxedResult));
        return Unit.INSTANCE;
    }

    public static final void deliverSuccess(Function1 callback, Object result) {
        Object wrapped = Results.constructorImpl(result);
        callback.invoke(Results.box(wrapped));
    }

    public static final void deliverFailure(Function1 callback, DefaultTaskException error) {
        callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
    }
}
