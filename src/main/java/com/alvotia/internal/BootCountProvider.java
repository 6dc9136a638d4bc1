package com.alvotia.internal;

import unnamed.LazyFactory;
import com.alvotia.internal.LazyValue;
import unnamed.Result3;
import unnamed.ResultUtils;

public final class BootCountProvider implements Responder<String> {
    public final SettingsReader prefs;
    public final LazyValue idLazy;

    public BootCountProvider(SettingsReader prefs) {
        this.prefs = prefs;
        this.idLazy = LazyFactory.of(ValueSupplier.INSTANCE);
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
            if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                bootCount = prefs.readSetting("boot_count");
            } else {
                bootCount = null;
            }
            String name = getName();
            BootCountInfo info = new BootCountInfo(bootCount);
            result = Result3.of(new ValueSignal<>(name, bootCount, new BootCountPayload(info)));
        } catch (Throwable e) {
            result = Result3.of(ResultUtils.failure(e));
        }

        callback.invoke(Result3.box(result));
    }
}
