package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import unnamed.Results;

public final class SessionTokenProvider implements Endpoint<Credentials> {

    public final Lazy tokenHolder = LazyKt.lazy(SessionTokenSupplier.instance);

    @Override
    public final String getName2() {
        return (String) tokenHolder.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object abstractResponse;
        try {
            Credentials descriptor = new Credentials(
                    DeviceInfo.manufacturer,
                    DeviceInfo.model,
                    DeviceInfo.osName,
                    String.valueOf(DeviceInfo.sdkInt)
            );
            abstractResponse = Results.constructorImpl(new SimpleAttribute(getName2(), descriptor));
        } catch (Throwable t) {
            abstractResponse = Results.constructorImpl(ResultKt.createFailure(t));
        }
        callback.invoke(Results.box(abstractResponse));
    }
}
