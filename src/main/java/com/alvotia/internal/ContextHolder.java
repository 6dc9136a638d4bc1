/*
 * Keeps the Android Context given at construction in a final field for later use.
 */
package com.alvotia.internal;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context ctx) {
        this.context = ctx;
    }
}
