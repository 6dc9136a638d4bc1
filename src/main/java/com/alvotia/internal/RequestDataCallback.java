package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import unnamed.LambdaBase;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class RequestDataCallback extends LambdaBase implements UnaryFunction {

    public final UnaryFunction<Result3<AlvotiaRequestData>, UnitObject> callback;

    public RequestDataCallback(UnaryFunction<? super Result3<AlvotiaRequestData>, UnitObject> function1) {
        super(1);
        this.callback = (UnaryFunction<Result3<AlvotiaRequestData>, UnitObject>) function1;
    }

    @Override
    public final Object invoke(Object rawState) {
        Object state = ((Result3) rawState).unbox();
        if (Result3.isSuccess(state)) {
            ClientProfile profile = (ClientProfile) (Result3.isFailure(state) ? null : state);
            if (profile != null) {
                String encoded = null;
                try {
                    String requestJson = RequestHolder.requestLazy.serialize(profile);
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
                    this.callback.invoke(Result3.box(Result3.create(requestData)));
                } else {
                    this.callback.invoke(Result3.box(Result3.create(ResultUtils.createFailure(
                            new SdkException.SdkMessageException("Request data not available.")))));
                }
            }
        } else {
            this.callback.invoke(Result3.box(Result3.create(ResultUtils.createFailure(
                    new SdkException.SdkMessageException("Failed to generate request data.")))));
        }
        return UnitObject.INSTANCE;
    }
}
