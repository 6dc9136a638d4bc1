package com.alvotia.internal;

public final class CrashReporter implements ErrorCallback {
    @Override
    public final void onError(final Throwable t) {
        // The container throws NullPointerException while it is not initialized.
        boolean containerInitialized = false;
        try {
            DependencyContainerHolder.getContainer();
            containerInitialized = true;
        }
        catch (final NullPointerException ex) {
        }
        if (containerInitialized && SdkStateHolder.getState().isInitialized()) {
            DependencyContainerHolder.getContainer().getEventManager().reportError(t, true);
        } else {
            CrashReporter2.recordExceptionAsync(t, true);
        }
    }
}
