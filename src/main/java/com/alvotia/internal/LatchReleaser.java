/*
 * Links an AsyncValue subscription to a blocking wait. When a result arrives, it stores the result
 * in the shared Ref and then releases the latch that DeferredResult.await is waiting on.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import unnamed.Results;
import androidx.annotation.NonNull;

import java.util.concurrent.CountDownLatch;

public final class LatchReleaser extends Lambda implements Function1 {

    @NonNull
    public final Ref.ObjectRef result;
    @NonNull
    public final CountDownLatch latch;

    public LatchReleaser(@NonNull final Ref.ObjectRef result, @NonNull final CountDownLatch latch) {
        super(1);
        this.result = result;
        this.latch = latch;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(@NonNull final Object boxedResult) {
        Object result = Results.unbox(boxedResult);
        result = Results.box(result);
        // Stored before countDown, so the thread whose latch await returns sees this value; if the
        // wait already timed out, it is never read.
        this.result.element = result;
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
