package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventSaveAction extends Lambda implements Function1 {
    public final DataCollector store;

    public EventSaveAction(final DataCollector store) {
        super(1);
        this.store = store;
    }

    public static final void saveEvent(final DataCollector store, final NetworkEvent networkEvent) {
        store.send(networkEvent.handle);
    }

    @Override
    public final Object invoke(final Object event) {
        this.handleEvent((NetworkEvent)event);
        return Unit.INSTANCE;
    }

    public final void handleEvent(final NetworkEvent event) {
        StateTransitions.tryTransition(this.store, () -> {
            saveEvent(this.store, event);
        });
    }
}
