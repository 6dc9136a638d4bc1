package com.alvotia.internal;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.LazyKt;
import unnamed.Lazy;

public final class DeviceStateProvider implements Endpoint<BooleanPair3> {
    public final CellScanner scanner;
    public final RemoteFlag flag;
    public final Lazy providerKey;

    public DeviceStateProvider(CellScanner cellScanner, RemoteFlag remoteFlag) {
        this.scanner = cellScanner;
        this.flag = remoteFlag;
        this.providerKey = LazyKt.lazy(ProviderKeyLookup.INSTANCE);
    }

    @Override
    public final String getName2() {
        return (String) this.providerKey.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback listener) {
        Object obj = null;
        if (!this.flag.isEnabled()) {
            Result3.Companion companion = Result3.COMPANION;
            listener.invoke(Result3.box(Result3.wrap(ResultUtils.failure((Throwable) new DataException.CollectionDisabledException(getName2())))));
            return;
        }
        try {
            Result3.Companion companion2 = Result3.COMPANION;
            obj = Result3.wrap(new TrackingBinding(getName2(), new BooleanPair3(this.scanner.getWifiEnabled(), this.scanner.getBluetoothEnabled())));
        } catch (Throwable th) {
            Result3.Companion companion3 = Result3.COMPANION;
            obj = Result3.wrap(ResultUtils.failure(th));
        }
        listener.invoke(Result3.box(obj));
    }
}
