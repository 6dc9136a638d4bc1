package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class RequestContext extends Lambda implements Function1 {
    public final HandlerScheduler scheduler;
    public final DeferredTask<Object> request;
    public final List<EventType> items;
    public final Ref.ObjectRef<ScheduledAction> holder;
    public final Function1<ScheduledAction, Unit> callback;

    public RequestContext(final HandlerScheduler scheduler, final DeferredTask<Object> request, final ArrayList events, final Ref.ObjectRef<ScheduledAction> holder, final Function1<ScheduledAction, Unit> callback) {
        super(1);
        this.scheduler = scheduler;
        this.request = request;
        this.items = events;
        this.holder = holder;
        this.callback = callback;
    }

    public static final void dispatchIfReady(final DeferredTask<Object> request, final List<EventType> items, final Ref.ObjectRef<ScheduledAction> holder, final ValueHolder<Object> lease, final Function1<ScheduledAction, Unit> callback) throws JSONException {
        final PolicyGate state = request.policy;
        final boolean ready =
            state.isRequired() && (state.isSuppressed() || state.isDue() || state.hasFrequencyMatch(items));

        if (ready) {
            holder.element = request.policy.evaluate(lease, items);
            callback.invoke(holder.element);
        }
    }

    @Override
    public final Object invoke(final Object lease) {
        this.dispatch((ValueHolder)lease);
        return Unit.INSTANCE;
    }

    public final void dispatch(final ValueHolder<Object> lease) {
        this.scheduler.post(() -> {
            dispatchIfReady(this.request, this.items, this.holder, lease, this.callback);
        });
    }
}
