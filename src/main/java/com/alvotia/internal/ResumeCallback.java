package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

/**
 * Delivers a collected {@link IntLongPair}, or its failure, to the wrapped callback on the owner's
 * scheduler, only while the owner's pending job exists and has not run yet.
 */
public final class ResumeCallback extends Lambda implements Function1 {

    public final DelayedRefreshTask owner;
    public final Function1<Result<? extends ValueHolder<IntLongPair>>, Unit> resumeFn;

    /**
     * @param owner The parent DelayedRefreshTask instance
     * @param callback The callback that receives the result
     */
    @SuppressWarnings("unchecked")
    public ResumeCallback(DelayedRefreshTask owner, Function1<? super Result<? extends ValueHolder<IntLongPair>>, Unit> callback) {
        super(1);
        this.owner = owner;
        this.resumeFn = (Function1<Result<? extends ValueHolder<IntLongPair>>, Unit>) (Function1) callback;
    }

    public final void resume(Object outcome) {
        DelayedRefreshTask owner = this.owner;
        HandlerScheduler scheduler = owner.scheduler;
        Function1 callback = resumeFn;
        scheduler.post(() -> deliverResult(outcome, owner, callback));
    }

    @Override
    public final Object invoke(Object boxedOutcome) {
        this.resume(Results.unbox(boxedOutcome));
        return Unit.INSTANCE;
    }

    public static final void deliverResult(
        Object outcome,
        DelayedRefreshTask owner,
        Function1 callback
    ) {
        Throwable throwable = Results.exceptionOrNull(outcome);
        if (throwable == null) {
            IntLongPair value = (IntLongPair) outcome;
            boolean shouldCallback = owner.job != null && !owner.job.hasExecuted.get();
            if (shouldCallback) {
                if (owner.job != null) {
                    owner.job.cancel();
                }

                Object wrapped = Results.constructorImpl(new ObjectEntry(owner.getName2(), value));
                callback.invoke(Results.box(wrapped));
            }
        } else {
            boolean shouldCallback = owner.job != null && !owner.job.hasExecuted.get();
            if (shouldCallback) {
                if (owner.job != null) {
                    owner.job.cancel();
                }

                Object wrapped = Results.constructorImpl(ResultKt.createFailure(throwable));
                callback.invoke(Results.box(wrapped));
            }
        }
    }

}
