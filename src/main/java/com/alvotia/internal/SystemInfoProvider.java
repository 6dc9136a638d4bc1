package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class SystemInfoProvider implements Responder<ReportPayload> {

    public final NfcInfo source;
    public final Lazy typeName = LazyKt.lazy(SystemInfoTypeSupplier.INSTANCE);

    public SystemInfoProvider(NfcInfo systemInfoSource) {
        this.source = systemInfoSource;
    }

    @Override
    public final String getName2() {
        return (String) this.typeName.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher resultDispatcher, ResponseCallback responseCallback) {
        Object resultObj;
        try {
            ReportPayload payload = new ReportPayload(
                    source.isEnabled(), source.getAntennaInfo());
            resultObj = Results.constructorImpl(new NamedValue2(getName2(), payload));
        } catch (Throwable th) {
            resultObj = Results.constructorImpl(ResultKt.createFailure(th));
        }
        responseCallback.invoke(Results.box(resultObj));
    }
}
