package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import unnamed.Results;
import java.util.ArrayList;

/**
 * Runs a collector fetch at most once per instance, because started is only ever set to true here.
 */
public final class DeferredTask<T> implements WifiMonitor {
    public boolean started;
    public final boolean retryable;
    public final PolicyGate<T> policy;
    public final Responder<T> source;

    public DeferredTask(Collector<T> collector, OperationFactory operationFactory, boolean retryable2) {
        this.retryable = retryable2;
        this.policy = operationFactory.createOperation(collector.getSender().getName2(), collector.createStorage(), collector.getStorage());
        this.source = collector.getSender();
    }

    public static final void emitNotDue(Function1 onResult, DeferredTask task) {
        onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new TaskSkipped.NotDue(task.source.getName2())))));
    }

    @Override
    public final boolean isRunning() {
        return this.started;
    }

    @Override
    public final boolean isAvailable() {
        return this.retryable;
    }

    /**
     * Returning true means a NotRequired skip was posted and start must go no further.
     */
    public final boolean tryEmitPolicy(HandlerScheduler hl, Function1<? super Result<ScheduledAction>, Unit> onResult) {
        boolean res;
        if (!this.policy.isRequired()) {
            hl.post(() -> emitNotRequired(onResult, this));
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    public final boolean tryEmitState(HandlerScheduler hl, Function1<? super Result<ScheduledAction>, Unit> onResult) {
        boolean res;
        if (this.started) {
            hl.post(() -> emitRunning(onResult, this));
            res = true;
        } else {
            res = false;
        }
        return res;
    }

    public static final void emitNotRequired(Function1 onResult, DeferredTask task) {
        onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new TaskSkipped.NotRequired(task.source.getName2())))));
    }

    @Override
    public final void start(HandlerScheduler scheduler, Function1 onProgress, Function1 onResult, ArrayList list) {
        // The checks run in order (running, not required, not due), and the first that fires posts
        // its skip. Only when all pass is started set, before fetch, so a later start reports
        // Running.
        if (!tryEmitState(scheduler, onResult) && !tryEmitPolicy(scheduler, onResult) && !tryEmitSource(scheduler, onResult, list)) {
            this.started = true;
            // Shared between the progress and the result callback of this run.
            Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
            this.source.fetch(new RequestContext(scheduler, (DeferredTask) this, list, resultRef, onProgress), new ResponseCallback(scheduler, (DeferredTask) this, list, resultRef, onResult));
        }
    }

    public static final void emitRunning(Function1 onResult, DeferredTask task) {
        onResult.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new TaskSkipped.Running(task.source.getName2())))));
    }

    public final boolean tryEmitSource(HandlerScheduler hl, Function1 onResult, ArrayList list) {
        boolean res;
        PolicyGate<T> hv2 = this.policy;
        // Runs only after the policy already proved required. The task is due if it is suppressed,
        // due, or has a frequency match.
        if (!(hv2.isRequired() && (hv2.isSuppressed() || hv2.isDue() || hv2.hasFrequencyMatch(list)))) {
            hl.post(() -> emitNotDue(onResult, this));
            res = true;
        } else {
            res = false;
        }
        return res;
    }
}
