package com.alvotia.internal;

import android.os.Build;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import com.alvotia.internal.LazyValue;

public final class BootCountProvider implements Responder<String> {
    public final SettingsReader prefs;
    public final LazyValue idLazy;

    public BootCountProvider(SettingsReader prefs) {
        this.prefs = prefs;
        this.idLazy = LazyKt.lazy(ValueSupplier.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.idLazy.getValue();
    }

    @Override
    public final void fetch(ResultDispatcher dispatcher, ResponseCallback callback) {
        Object result;
        try {
            String bootCount;
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.N, 0, 2)) {
                bootCount = prefs.readSetting("boot_count");
            } else {
                bootCount = null;
            }
            String name = getName();
            BootCountInfo info = new BootCountInfo(bootCount);
            result = Results.constructorImpl(new ValueSignal<>(name, bootCount, new BootCountPayload(info)));
        } catch (Throwable e) {
            result = Results.constructorImpl(ResultKt.createFailure(e));
        }

        callback.invoke(Results.box(result));
    }
}
