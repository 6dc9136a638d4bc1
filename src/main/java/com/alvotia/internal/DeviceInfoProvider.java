package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;
import unnamed.xz1;

public final class DeviceInfoProvider implements Endpoint<ListWithFlag> {

    public final SuspiciousAppScanner source;
    public final HandlerScheduler scheduler;
    public final t43 lazyName;

    public DeviceInfoProvider(SuspiciousAppScanner scanner, HandlerExecutor executor) {
        this.source = scanner;
        this.scheduler = executor;
        this.lazyName = r53.a(ConfigKeyProvider.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback responseCallback) {
        xz1 captured = responseCallback;
        scheduler.post(() -> fetchDeviceInfo(captured, this));
    }

    public static final void fetchDeviceInfo(xz1 fn, DeviceInfoProvider provider) {
        Object value;
        try {
            f65.a resultRef = f65.b;
            String name = provider.getName2();
            ListWithFlag list = provider.source.scanSuspiciousApps();
            DataEntry entry = new DataEntry(name, list);
            value = f65.b(entry);
        } catch (Throwable e) {
            f65.a resultRef = f65.b;
            value = f65.b(i65.a(e));
        }
        fn.invoke(f65.a(value));
    }
}
