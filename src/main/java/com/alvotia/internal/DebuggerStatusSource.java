package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import unnamed.Results;
import android.os.Debug;


/**
 * Reports whether a debugger is attached and whether the environment is debuggable, keyed by a
 * lazily resolved tag.
 */
public final class DebuggerStatusSource implements Responder<BoolPair> {
    public final DebuggableChecker environment;
    public final Lazy tag$delegate;

    public DebuggerStatusSource(DebuggableChecker environment) {
        this.environment = environment;
        this.tag$delegate = LazyKt.lazy(DebuggerTagDefault.INSTANCE);
    }

    @Override
    public final String getProviderName() {
        return (String) this.tag$delegate.getValue();
    }

    /**
     * There is no remote-flag check, so collection is always attempted. Exceptions become a
     * failure result, so onResult runs once.
     */
    @Override
    public final void fetch(RequestContext param, ResponseCallback onResult) {
        Object outcome;
        try {
            String providerName = getProviderName();
            // Reflects only the moment of the call. A debugger attached later is not seen.
            boolean debuggerConnected = Debug.isDebuggerConnected();
            boolean debuggable = this.environment.isDebuggable();
            BoolPair status = new BoolPair(debuggerConnected, debuggable);
            outcome = Results.constructorImpl(new KeyedValue2(providerName, status));
        } catch (Throwable error) {
            outcome = Results.constructorImpl(ResultKt.createFailure(error));
        }
        onResult.invoke(Results.box(outcome));
    }
}
