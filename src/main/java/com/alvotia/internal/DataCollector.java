package com.alvotia.internal;

import java.util.List;

/**
 * The SDK's collection run: the wrapped collectors (DeferredTask), the bus whose events start a
 * run, and the uploader the collected payload goes to.
 */
public final class DataCollector {
    public final EventBus eventBus;
    public final List<DeferredTask<Object>> collectors;
    public final HandlerExecutor executor;
    public final BulkUploader uploader;
    public final TimeUtils clock;

    public DataCollector(EventBus eventBus, List collectors, HandlerExecutor executor, BulkUploader uploader, TimeUtils clock) {
        this.eventBus = eventBus;
        this.collectors = collectors;
        this.executor = executor;
        this.uploader = uploader;
        this.clock = clock;
    }
}
