package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

public final class RequestDataCallback extends Lambda implements Function1 {

    public final Function1 callback;

    public RequestDataCallback(Function1<? super Result<AlvotiaRequestData>, Unit> function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object rawState) {
        Object state = Results.unbox(rawState);
        if (Results.isSuccess(state)) {
            ClientProfile profile = (ClientProfile) (Results.isFailure(state) ? null : state);
            if (profile != null) {
                String encoded = null;
                try {
                    String requestJson = RequestHolder.requestLazy.toJson(profile);
                    if (requestJson != null) {
                        encoded = PayloadCipher.encryptPacked(requestJson);
                    }
                } catch (Throwable throwable) {
                    // swallow
                }
                String installId = DeviceIdHasher.cachedInstallId.get();
                if (installId != null && encoded != null) {
                    AlvotiaRequestData requestData = new AlvotiaRequestData(installId, encoded);
                    RequestHolder.requestData.set(requestData);
                    this.callback.invoke(Results.box(Results.constructorImpl(requestData)));
                } else {
                    this.callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(
                            new SdkException.SdkMessageException("Request data not available.")))));
                }
            }
        } else {
            this.callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(
                    new SdkException.SdkMessageException("Failed to generate request data.")))));
        }
        return Unit.INSTANCE;
    }
}
