/*
 * A Responder whose name is computed lazily. On each fetch it asks the timestamp store to drain
 * into a SessionSender, which then answers the callback.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.List;


public final class LongListCollector implements Responder<List<? extends Long>> {

    public final TimestampStore eventSink;
    public final Lazy nameHolder$delegate;

    @Override
    public final String getName2() {
        Lazy nameHolder = this.nameHolder$delegate;
        return (String) nameHolder.getValue();
    }

    @Override
    public final void fetch(RequestContext context, ResponseCallback callback) {
        // The request context is not used here. The sender gets the callback and this collector.
        this.eventSink.drain(new SessionSender(callback, this));
    }

    public LongListCollector(TimestampStore storage) {
        super();
        this.eventSink = storage;
        this.nameHolder$delegate = LazyKt.lazy(ListNameSupplier.INSTANCE);
    }
}
