package com.alvotia.internal;

import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.r53;
import unnamed.t43;

public final class SystemInfoProvider implements Responder<ReportPayload> {

    public final NfcInfo source;
    public final t43 typeName = r53.a(SystemInfoTypeSupplier.INSTANCE);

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
            Result3.Companion companion = Result3.Companion;
            ReportPayload payload = new ReportPayload(
                    source.isEnabled(), source.getAntennaInfo());
            resultObj = Result3.create(new NamedValue2(getName2(), payload));
        } catch (Throwable th) {
            Result3.Companion companion2 = Result3.Companion;
            resultObj = Result3.create(ResultUtils.createFailure(th));
        }
        responseCallback.invoke(Result3.box(resultObj));
    }
}
