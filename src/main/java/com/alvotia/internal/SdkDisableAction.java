/*
 * Function that takes the current InitState, resets SdkCore and initialises it again with the
 * application context, tears down AppStateTracker, and sets the SDK state to DISABLED when it was
 * enabled and not in error. Any exception from these steps is passed as the raw cause to
 * SdkCore.reportError instead of propagating.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class SdkDisableAction extends Lambda implements Function1 {
    public final Application application;

    public SdkDisableAction(Application application) {
        super(1);
        this.application = application;
    }

    public final void disableSdk(InitState currentState) {
        try {
            SdkCore.reset();
            SdkCore.initialize(this.application.getApplicationContext());
            AtomicReference<TrackerState> trackerState = AppStateTracker.stateRef;
            AppStateTracker.teardown(this.application);
            // The state change, and with it the listener notification in SdkStateHolder, happens
            // only from an enabled, non-error state.
            if (currentState.isEnabled() && !currentState.isError()) {
                AtomicReference<InitState> sdkState = SdkStateHolder.state;
                SdkStateHolder.setState(InitState.DISABLED);
                FlagHolder.isEnabled();
            }
        } catch (Throwable cause) {
            Throwable error = new SdkInternalException(cause);
            if (FlagHolder.isEnabled()) {
                String message = error.getMessage();
                new StringBuilder().append("Error disabling the Alvotia SDK! ").append(message);
            }

            SdkCore.reportError(cause);
        }

    }

    @Override
    public final Object invoke(Object state) {
        // The argument must be an InitState, or the cast throws.
        this.disableSdk((InitState)state);
        return Unit.INSTANCE;
    }
}
