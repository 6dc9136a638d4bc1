package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;


/**
 * Lazy factory for the preferences file, opened in private mode. It throws if the app context has
 * not been set yet.
 */
public final class PrefsProvider extends Lambda implements Function0 {
    public PrefsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Context ctx = SdkContextHolder.appContext;
        if (ctx == null) {
            throw new NullPointerException("Using SDK context before initialization");
        }

        return ctx.getSharedPreferences(EncryptedPrefs.prefsName, Context.MODE_PRIVATE);
    }

    public static final PrefsProvider INSTANCE = new PrefsProvider();
}
