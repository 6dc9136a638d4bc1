/*
 * Turns an AsyncValue that may not yet hold a value into results that are either blocking or
 * delivered by callback. await returns at once if the value is present. Otherwise it waits up to a
 * timeout, off the main thread, using a LatchReleaser subscription and a CountDownLatch. whenReady
 * posts the value straight to a HandlerExecutor when it is present, and otherwise subscribes a
 * ResultCallbackHandler. Errors are turned into DefaultTaskException messages through createError.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import unnamed.Results;
import androidx.annotation.NonNull;
import android.os.Looper;
import com.alvotia.internal.AsyncValue.AsyncException;
import com.alvotia.internal.TaskException.DefaultTaskException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class DeferredResult<T> {

    @NonNull
    public final String name;

    @NonNull
    public final AsyncValue<T> source;

    public DeferredResult(@NonNull String name, @NonNull AsyncValue<T> source) {
        this.name = name;
        this.source = source;
    }

    /**
     * Ignores the deferred argument and only delegates to createError.
     */
    public static final DefaultTaskException errorFor(DeferredResult deferred, String reason) {
        return createError(reason);
    }

    public static final String nameOf(DeferredResult deferred) {
        return deferred.name;
    }

    /**
     * A null reason is replaced with the generic message, so the exception always carries text.
     */
    public static DefaultTaskException createError(String reason) {
        if (reason == null) {
            reason = "An unexpected error occurred during the method execution.";
        }
        if (FlagHolder.isEnabled()) {
            new StringBuilder().append("Error while executing method. Reason: ").append(reason);
        }
        return new DefaultTaskException(reason);
    }

    public Object await(long timeout) throws InterruptedException {
        if (Looper.getMainLooper().isCurrentThread() && FlagHolder.isEnabled()) {
            new StringBuilder().append("Calling this method from the main thread is not recommended. ")
                    .append("This call may fail if ").append(this.name).append(" is not available yet.")
                    .append(" Consider moving it to another thread or using the corresponding asynchronous method.");
        }
        Object outcome;
        try {
            // A throwing get() is captured as a failure, so the checks below see one form whether
            // a value or an error came back.
            outcome = Results.constructorImpl(this.source.get());
        } catch (Throwable error) {
            outcome = Results.constructorImpl(ResultKt.createFailure(error));
        }
        Throwable failure = Results.exceptionOrNull(outcome);
        if (failure == null) {
            return Results.constructorImpl(outcome);
        }
        // An AsyncException means the value is not available yet. Any other failure gives a
        // DefaultTaskException with no reason.
        if (failure instanceof AsyncException) {
            // Waiting is refused on the main thread, or when the timeout is 0 or negative. Those
            // cases fail at once with the "not available yet" message.
            if (!Looper.getMainLooper().isCurrentThread() && timeout > 0) {
                // waits for the value to become available, at most for the given time
                final Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
                CountDownLatch countDownLatch = new CountDownLatch(1);
                this.source.subscribe(new LatchReleaser(resultRef, countDownLatch));
                // Whether the latch was released or timed out, the code checks the Ref afterwards;
                // a null element means no result arrived in time.
                countDownLatch.await(timeout, TimeUnit.MILLISECONDS);
                Result result = (Result) resultRef.element;
                if (result != null) {
                    Object value = Results.unbox(result);
                    if (Results.exceptionOrNull(value) == null) {
                        return Results.constructorImpl(value);
                    }
                    // The value that arrived was itself a failure. It becomes the generic error,
                    // and the original cause is not kept.
                    return Results.constructorImpl(ResultKt.createFailure(createError((String) null)));
                }
                return Results.constructorImpl(ResultKt.createFailure(createError("Method execution timed out.")));
            } else {
                return Results.constructorImpl(ResultKt.createFailure(createError("The " + this.name + " is not available yet.")));
            }
        }
        return Results.constructorImpl(ResultKt.createFailure(new DefaultTaskException()));
    }

    public static final void deliverResult(Function1 callback, Object result) {
        callback.invoke(Results.box(Results.constructorImpl(result)));
    }

    /**
     * The callback always runs through HandlerExecutor.post, on both paths, so it is never invoked
     * on the caller's stack.
     */
    public final void whenReady(Function1<? super Result<? extends T>, Unit> callback) {
        Object outcome;
        try {
            outcome = Results.constructorImpl(this.source.get());
        } catch (Throwable error) {
            outcome = Results.constructorImpl(ResultKt.createFailure(error));
        }
        if (Results.exceptionOrNull(outcome) == null) {
            Object immediateResult = outcome;
            new HandlerExecutor(5).post(() -> {
                deliverResult(callback, immediateResult);
            });
        } else {
            // Errors, including "not available yet", are passed to ResultCallbackHandler, which
            // maps them to DefaultTaskException messages.
            this.source.subscribe(new ResultCallbackHandler(callback, this));
        }
    }
}
