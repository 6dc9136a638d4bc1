package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import com.alvotia.AlvotiaRequestData;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestDataProvider implements AsyncValue {
    public static final RequestDataProvider INSTANCE = new RequestDataProvider();

    public static final void fetchRequestData(Function1 callback) {
        AtomicReference<AlvotiaRequestData> reference = RequestHolder.requestData;
        // Every outcome passes through the forwarder, which turns any failure into the same
        // AsyncException.
        RequestDataResultForwarder forwarder = new RequestDataResultForwarder(callback);

        // Before initialization the caller gets a failure at once, without reading the holder or
        // subscribing. The forwarder replaces its message.
        if (!(SdkStateHolder.getState() == InitState.INITIALIZED)) {
            var companion = Result.Companion;
            forwarder.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new SdkException.SdkMessageException("Alvotia SDK not initialized.")))));
            return;
        }

        // A cached value is delivered immediately. Only when it is absent does the call subscribe
        // to the data source.
        var requestData = RequestHolder.requestData.get();
        if (requestData != null) {
            forwarder.invoke(Results.box(Results.constructorImpl(requestData)));
            return;
        } else {
            DependencyContainerHolder.getContainer().getSessionManager2().requestToken(new RequestDataCallback(forwarder));
            return;
        }
    }

    // Возвращает requestData
    @Override
    public final Object get() throws AsyncValue.AsyncException {
        // Reads the holder only and does not check whether the SDK is initialized.
        var value = RequestHolder.requestData.get();
        if (value == null) {
            throw new AsyncValue.AsyncException("Request Data not available.");
        } else {
            return value;
        }
    }

    // Подписка на асинхронное получение данных
    @Override
    public final void subscribe(Function1 callback) {
        // A new executor is created on each call, and the fetch runs from the posted task rather
        // than inside subscribe.
        new HandlerExecutor(3).post(() -> fetchRequestData(callback));
    }
}
