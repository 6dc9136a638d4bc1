/*
 * Supplies the device's secure android_id setting as a named identity result. The name comes from
 * ConfigHolder.androidIdName: lazily for getName2, and read again on each fetch. fetch reads the
 * setting through the injected SettingsReader. It wraps the setting in an AdIdentity together with
 * a TokenAssigner built from the same value, and hands the callback a boxed success, or a boxed
 * failure if any step throws.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;

public final class AndroidIdProvider implements Responder<String> {

    /**
     * Stateless zero-argument initializer for lazyAndroidId, shared through its single static
     * instance.
     */
    public static final class AndroidIdInitializer extends Lambda implements Function0 {

        public static final AndroidIdInitializer instance = new AndroidIdInitializer();

        public AndroidIdInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            return (String) ConfigHolder.androidIdName.getValue();
        }
    }

    public final Lazy lazyAndroidId;
    public final SettingsReader storage;

    public AndroidIdProvider(SettingsReader storage) {
        this.storage = storage;
        this.lazyAndroidId = LazyKt.lazy(AndroidIdInitializer.instance);
    }

    @Override
    public final String getName2() {
        return (String) this.lazyAndroidId.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        Object outcome;

        try {
            String androidId = this.storage.getSecureSetting("android_id");
            String name = (String) ConfigHolder.androidIdName.getValue();
            TokenAssigner assigner = new TokenAssigner(androidId);
            AdIdentity value = new AdIdentity<>(name, androidId, new ResultCallback3(assigner));
            outcome = Results.constructorImpl(value);
        } catch (Throwable e) {
            outcome = Results.constructorImpl(ResultKt.createFailure(e));
        }

        callback.invoke(Results.box(outcome));
    }
}
