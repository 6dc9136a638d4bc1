package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import unnamed.cx4;
import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;

public final class RequestContext extends g43 implements xz1 {
    public final HandlerScheduler scheduler;
    public final DeferredTask<Object> request;
    public final List<EventType> items;
    public final cx4<ScheduledAction> holder;
    public final xz1<ScheduledAction, sh6> callback;

    public RequestContext(final HandlerScheduler scheduler, final DeferredTask<Object> request, final ArrayList events, final cx4<ScheduledAction> holder, final xz1<ScheduledAction, sh6> callback) {
        super(1);
        this.scheduler = scheduler;
        this.request = request;
        this.items = events;
        this.holder = holder;
        this.callback = callback;
    }

    public static final void dispatchIfReady(final DeferredTask<Object> request, final List<EventType> items, final cx4<ScheduledAction> holder, final ValueHolder<Object> lease, final xz1<ScheduledAction, sh6> callback) throws JSONException {
        final PolicyGate state = request.policy;
        final boolean ready =
            state.isRequired() && (state.isSuppressed() || state.isDue() || state.hasFrequencyMatch(items));

        if (ready) {
            holder.a = request.policy.evaluate(lease, items);
            callback.invoke(holder.a);
        }
    }

    @Override
    public final Object invoke(final Object lease) {
        this.dispatch((ValueHolder)lease);
        return sh6.a;
    }

    public final void dispatch(final ValueHolder<Object> lease) {
        this.scheduler.post(() -> {
            dispatchIfReady(this.request, this.items, this.holder, lease, this.callback);
        });
    }
}
