package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * Cancels scheduled jobs by id. It only acts on API 23 and above and does nothing below that.
 */
public final class AppPolicy implements ConfigLoader2 {
    // Resolved when the class is loaded; the value itself is not used here.
    private static final String POLICY_ENTRY = ((String) StringRegistry.appPolicyEntry.getValue());
    public final Lazy ids = LazyKt.lazy(IdList.INSTANCE);

    @Override
    public final void load(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Every element must be a Number, or the cast throws. intValue() passes on only the
            // int part.
            for (Object id : (List) this.ids.getValue()) {
                JobUtils.cancelJob(context, ((Number) id).intValue());
            }
        }
    }

    /**
     * There is no state to clear.
     */
    @Override
    public final void reset() {
    }

    @Override
    public final boolean isLoaded() {
        // This always reports not loaded.
        return false;
    }
}
