package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagListener implements Listener {
    public static final String enabledKey = (String) StringRegistry.flagKey.getValue();
    public final AtomicBoolean flag;
    public final NetworkMonitor preferences;

    public FlagListener(NetworkMonitor provider) {
        this.preferences = provider;
        this.flag = new AtomicBoolean(true);
    }

    @Override
    public final void onResult(JsonConfig settings) {
        boolean isEnabled = settings.getBoolean(enabledKey, true);
        flag.set(isEnabled);
    }
}
