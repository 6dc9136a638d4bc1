/*
 * Immutable wrapper that carries a single Android Context reference.
 */
package com.alvotia.internal;

import android.content.Context;

public final class ContextHolder3 {
    public final Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }
}
