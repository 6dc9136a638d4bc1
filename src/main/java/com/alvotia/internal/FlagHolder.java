package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {

    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public static boolean isEnabled() { return enabled.get(); }
}
