package com.alvotia.internal;

import android.content.Context;

public final class DebuggableChecker {
    public final Context context;

    public DebuggableChecker(Context context2) {
        this.context = context2;
    }

    public final boolean isDebuggable() {
        // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE, set for debuggable builds.
        return (this.context.getApplicationInfo().flags & 2) != 0;
    }
}
