package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerRelease extends Lambda implements Function0 {
    public final CellScanner receiverHolder;

    public ListenerRelease(CellScanner cellScanner) {
        super(0);
        this.receiverHolder = cellScanner;
    }

    /**
     * Delivers one results list to pending listeners, then to registered ones. Pending listeners
     * are cleared after this single delivery.
     */
    @Override
    public final Object invoke() {
        ArrayList results = this.receiverHolder.buildResults();
        Iterator iterator = this.receiverHolder.pendingListeners.iterator();
        while (iterator.hasNext()) {
            ((BatchCallback) iterator.next()).onBatch(results);
        }
        Iterator iterator1 = this.receiverHolder.listeners.iterator();
        while (iterator1.hasNext()) {
            ((BatchCallback) iterator1.next()).onBatch(results);
        }
        this.receiverHolder.pendingListeners.clear();
        // The receiver is unregistered only once no registered listeners remain. Resetting the
        // flag stops a second unregister.
        if (this.receiverHolder.listeners.isEmpty()) {
            CellScanner scanner = this.receiverHolder;
            if (scanner.receiverRegistered) {
                scanner.context.unregisterReceiver(scanner.receiver);
                scanner.receiverRegistered = false;
            }
        }
        return Unit.INSTANCE;
    }
}
