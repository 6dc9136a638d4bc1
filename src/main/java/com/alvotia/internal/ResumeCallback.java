package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

/**
 * Delivers a collected {@link IntLongPair}, or its failure, to the wrapped callback on the owner's
 * scheduler, only while the owner's pending job exists and has not run yet.
 */
public final class ResumeCallback extends LambdaBase implements UnaryFunction {

    public final DelayedRefreshTask owner;
    public final UnaryFunction<Result3<? extends ValueHolder<IntLongPair>>, UnitObject> resumeFn;

    /**
     * @param owner The parent DelayedRefreshTask instance
     * @param callback The callback that receives the result
     */
    @SuppressWarnings("unchecked")
    public ResumeCallback(DelayedRefreshTask owner, UnaryFunction<? super Result3<? extends ValueHolder<IntLongPair>>, UnitObject> callback) {
        super(1);
        this.owner = owner;
        this.resumeFn = (UnaryFunction<Result3<? extends ValueHolder<IntLongPair>>, UnitObject>) (UnaryFunction) callback;
    }

    public final void resume(Object outcome) {
        DelayedRefreshTask owner = this.owner;
        HandlerScheduler scheduler = owner.scheduler;
        UnaryFunction callback = resumeFn;
        scheduler.post(() -> deliverResult(outcome, owner, callback));
    }

    @Override
    public final Object invoke(Object p1) {
        this.resume(((Result3) p1).unwrap());
        return UnitObject.INSTANCE;
    }

    public static final void deliverResult(
        Object outcome,
        DelayedRefreshTask owner,
        UnaryFunction callback
    ) {
        Throwable throwable = Result3.exceptionOf(outcome);
        if (throwable == null) {
            IntLongPair value = (IntLongPair) outcome;
            boolean shouldCallback = owner.job != null && !owner.job.ran.get();
            if (shouldCallback) {
                if (owner.job != null) {
                    owner.job.cancel();
                }

                Object wrapped = Result3.wrap(new ObjectEntry(owner.getName2(), value));
                callback.invoke(Result3.box(wrapped));
            }
        } else {
            boolean shouldCallback = owner.job != null && !owner.job.ran.get();
            if (shouldCallback) {
                if (owner.job != null) {
                    owner.job.cancel();
                }

                Object wrapped = Result3.wrap(ResultUtils.failure(throwable));
                callback.invoke(Result3.box(wrapped));
            }
        }
    }

}
