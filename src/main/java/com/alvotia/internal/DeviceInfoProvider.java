/*
 * Endpoint that runs the suspicious-app scan on the handler scheduler. It hands the outcome to the
 * response callback as a Result that wraps a DataEntry keyed by this endpoint's lazily resolved
 * name.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;

public final class DeviceInfoProvider implements Endpoint<ListWithFlag> {

    public final SuspiciousAppScanner source;
    public final HandlerScheduler scheduler;
    /**
     * The name is computed once from ConfigKeyProvider, on first use.
     */
    public final Lazy lazyName;

    public DeviceInfoProvider(SuspiciousAppScanner scanner, HandlerExecutor executor) {
        this.source = scanner;
        this.scheduler = executor;
        this.lazyName = LazyKt.lazy(ConfigKeyProvider.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        Function1 captured = responseCallback;
        scheduler.post(() -> fetchDeviceInfo(captured, this));
    }

    public static final void fetchDeviceInfo(Function1 fn, DeviceInfoProvider provider) {
        Object value;
        try {
            String name = provider.getName2();
            ListWithFlag list = provider.source.scanSuspiciousApps();
            DataEntry entry = new DataEntry(name, list);
            value = Results.constructorImpl(entry);
        } catch (Throwable e) {
            value = Results.constructorImpl(ResultKt.createFailure(e));
        }
        fn.invoke(Results.box(value));
    }
}
