package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import kotlin.jvm.internal.Ref;

/**
 * Handles each fetch result on the scheduler. The last successful action is kept in result and is
 * delivered in place of later errors.
 */
public final class ResponseCallback extends Lambda implements Function1 {
    public final HandlerScheduler executor;
    public final DeferredTask<Object> request;
    public final List<EventType> interceptors;
    public final Ref.ObjectRef<ScheduledAction> result;
    public final Function1<Result<ScheduledAction>, Unit> callback;

    public ResponseCallback(HandlerScheduler handlerExecutor, DeferredTask<Object> request, ArrayList<EventType> interceptors, Ref.ObjectRef<ScheduledAction> cachedResult, Function1<Result<ScheduledAction>, Unit> callback) {
        super(1);
        this.executor = handlerExecutor;
        this.request = request;
        this.interceptors = interceptors;
        this.result = cachedResult;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object boxedOutcome) {
        dispatch(Results.unbox(boxedOutcome));
        return Unit.INSTANCE;
    }

    public final void dispatch(Object outcome) {
        HandlerScheduler scheduler = this.executor;
        DeferredTask<Object> task = this.request;
        // Delivery runs on the scheduler, not on the thread that reported the result.
        scheduler.post(() -> {
            deliverResult(task, outcome, this.interceptors, this.result, this.callback);
        });
    }

    public static final void deliverResult(DeferredTask request, Object outcome, List events, Ref.ObjectRef lastAction, Function1 callback) throws JSONException {
        // Cleared first, so the task can be started again whatever the outcome.
        request.started = false;
        Throwable error = Results.exceptionOrNull(outcome);
        if (error == null) {
            ValueHolder holder = (ValueHolder) outcome;
            PolicyGate gate = request.policy;
            // If the policy does not call for a new action and nothing is cached yet, the success
            // is reported as NoNewDataException. Once an action is cached, every success goes
            // through evaluate.
            if (!((gate.isRequired() && (gate.isSuppressed() || gate.isDue() || gate.hasFrequencyMatch(events))) ? true : false) && lastAction.element == null) {
                callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new ErrorResponses.NoNewDataException(request.source.getName2())))));
                return;
            }
            ScheduledAction action = request.policy.evaluate(holder, events);
            // The cache is updated before the callback runs, so it holds the new action even if
            // the callback throws.
            lastAction.element = action;
            callback.invoke(Results.box(Results.constructorImpl(action)));
            return;
        }
        // A cached action is delivered as success instead of the error. The error reaches the
        // callback only when nothing has succeeded before.
        Object cachedAction = lastAction.element;
        if (cachedAction == null) {
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(error))));
        } else {
            callback.invoke(Results.box(Results.constructorImpl(cachedAction)));
        }
    }
}
