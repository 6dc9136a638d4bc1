package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;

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
        Object outcome = null;
        if (!this.flag.isEnabled()) {
            listener.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure((Throwable) new DataException.CollectionDisabledException(getName2())))));
            return;
        }
        try {
            outcome = Results.constructorImpl(new TrackingBinding(getName2(), new BooleanPair3(this.scanner.getWifiEnabled(), this.scanner.getBluetoothEnabled())));
        } catch (Throwable error) {
            outcome = Results.constructorImpl(ResultKt.createFailure(error));
        }
        listener.invoke(Results.box(outcome));
    }
}
