package com.alvotia.internal;

import unnamed.f65;
import unnamed.i65;
import unnamed.r53;
import unnamed.t43;

public final class SessionTokenProvider implements Endpoint<Credentials> {

    public final t43 tokenHolder = r53.a(SessionTokenSupplier.instance);

    @Override
    public final String getName2() {
        return (String) tokenHolder.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object abstractResponse;
        try {
            f65.a companion = f65.b;
            Credentials descriptor = new Credentials(
                    DeviceInfo.manufacturer,
                    DeviceInfo.model,
                    DeviceInfo.osName,
                    String.valueOf(DeviceInfo.sdkInt)
            );
            abstractResponse = f65.b(new SimpleAttribute(getName2(), descriptor));
        } catch (Throwable t) {
            f65.a companion = f65.b;
            abstractResponse = f65.b(i65.a(t));
        }
        Object obj = f65.a(abstractResponse);
        callback.invoke(obj);
    }
}
