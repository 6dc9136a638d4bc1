package com.alvotia.internal;

import com.google.android.gms.common.GoogleApiAvailability;

import unnamed.LazyFactory;
import com.alvotia.internal.LazyValue;
import unnamed.Result3;
import unnamed.ResultUtils;
import unnamed.UnaryFunction;

public final class PlayServicesVersionProvider implements Responder<GooglePlayServicesInfo> {
    public final PlayServicesChecker holder;
    public final HandlerScheduler executor;
    public final LazyValue idLazy;

    public PlayServicesVersionProvider(PlayServicesChecker holder, HandlerExecutor executor) {
        this.holder = holder;
        this.executor = executor;
        this.idLazy = LazyFactory.of(PlayServicesNameSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.idLazy.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        UnaryFunction resultCallback = callback;
        executor.post(() -> fetchVersion(resultCallback, this));
    }

    public static final void fetchVersion(UnaryFunction callback, PlayServicesVersionProvider provider) {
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
            result = Result3.of(new SignalResult(name, info));
        } catch (Throwable e) {
            result = Result3.of(ResultUtils.failure(e));
        }

        callback.invoke(Result3.box(result));
    }
}
