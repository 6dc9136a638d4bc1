/*
 * Turns a Google Play services AppSetIdInfo result into a NameCount of its id and scope, passes
 * that to the wrapped callback, and returns Unit so it can serve as a one-argument Kotlin
 * function.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.appset.AppSetIdInfo;

public final class AppSetIdCallback
extends Lambda
implements Function1 {
    public final Function1<NameCount, Unit> callback;

    public AppSetIdCallback(ProbeCallback probeCallback) {
        super(1);
        this.callback = probeCallback;
    }

    @Override
    public final Object invoke(Object o) {
        AppSetIdInfo appSetIdInfo = (AppSetIdInfo) o;
        this.callback.invoke(new NameCount(appSetIdInfo.getId(), appSetIdInfo.getScope()));
        return Unit.INSTANCE;
    }
}
