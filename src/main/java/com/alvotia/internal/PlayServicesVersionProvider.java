package com.alvotia.internal;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import com.google.android.gms.common.GoogleApiAvailability;

import com.alvotia.internal.LazyValue;

public final class PlayServicesVersionProvider implements Responder<GooglePlayServicesInfo> {
    public final PlayServicesChecker holder;
    public final HandlerScheduler executor;
    public final LazyValue idLazy;

    public PlayServicesVersionProvider(PlayServicesChecker holder, HandlerExecutor executor) {
        this.holder = holder;
        this.executor = executor;
        this.idLazy = LazyKt.lazy(PlayServicesNameSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.idLazy.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Function1 resultCallback = callback;
        executor.post(() -> fetchVersion(resultCallback, this));
    }

    public static final void fetchVersion(Function1 callback, PlayServicesVersionProvider provider) {
        Object result;
        try {
            PlayServicesChecker checker = provider.holder;
            Integer version;
            synchronized (checker) {
                if (checker.playServicesStatusCache.isExpired()) {
                    // -1 marks Play Services as unavailable.
                    checker.playServicesStatusCache.set(Integer.valueOf(((Boolean) checker.playServicesAvailable.getValue()).booleanValue()
                            ? GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE : -1));
                }
                version = checker.playServicesStatusCache.value;
            }
            GooglePlayServicesInfo info = new GooglePlayServicesInfo(version);
            String name = provider.getName();
            result = Results.constructorImpl(new SignalResult(name, info));
        } catch (Throwable e) {
            result = Results.constructorImpl(ResultKt.createFailure(e));
        }

        callback.invoke(Results.box(result));
    }
}
