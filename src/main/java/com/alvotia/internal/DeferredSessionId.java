/*
 * Reports a session result that other code stores in pendingSession. fetch sends the stored value
 * under the configured deferred-session name, or a NoNewDataException failure when the slot is
 * empty. It then clears the slot either way, so a later fetch sees no data until a new value is
 * stored.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Results;
import java.util.concurrent.atomic.AtomicReference;


public final class DeferredSessionId implements Responder<ResultPair2> {

    public final Lazy lazyName = LazyKt.lazy(NameInitializer.instance);

    /**
     * Written from outside this class and read and cleared by fetch; null means there is nothing
     * new to report.
     */
    public final AtomicReference<ResultPair2> pendingSession = new AtomicReference<>();

    @Override
    public final String getName2() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public final void fetch(RequestContext requestContext, ResponseCallback callback) {
        ResultPair2 payload = this.pendingSession.get();
        if (payload != null) {
            String name = this.getName2();
            callback.invoke(Results.box(Results.constructorImpl(new NamedValue(name, payload))));
        } else {
            // An empty slot is reported as a failure carrying this provider's name, not as a null
            // value.
            ErrorResponses.NoNewDataException noNewData = new ErrorResponses.NoNewDataException(this.getName2());
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(noNewData))));
        }

        // a pending session is reported only once
        this.pendingSession.set(null);
    }

    /**
     * Stateless initializer for lazyName, created once in the static block below.
     */
    public static final class NameInitializer extends Lambda implements Function0 {

        public static final NameInitializer instance;

        public NameInitializer() {
            super(0);
        }

        @Override
        public final String invoke() {
            return (String) ConfigHolder.deferredSessionName.getValue();
        }

        static {
            NameInitializer initializer = new NameInitializer();
            instance = initializer;
        }
    }
}
