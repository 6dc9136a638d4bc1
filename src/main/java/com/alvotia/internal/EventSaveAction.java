package com.alvotia.internal;

import unnamed.g43;
import unnamed.sh6;
import unnamed.xz1;

public final class EventSaveAction extends g43 implements xz1 {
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
        return sh6.a;
    }

    public final void handleEvent(final NetworkEvent event) {
        StateTransitions.tryTransition(this.store, () -> {
            saveEvent(this.store, event);
        });
    }
}
