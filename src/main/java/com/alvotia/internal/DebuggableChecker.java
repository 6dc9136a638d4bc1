package com.alvotia.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class DebuggableChecker {
    public final Context context;

    public DebuggableChecker(Context context) {
        this.context = context;
    }

    public final boolean isDebuggable() {
        // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE, set for debuggable builds.
        return (this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
