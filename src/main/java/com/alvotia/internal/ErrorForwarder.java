package com.alvotia.internal;

public final class ErrorForwarder implements ErrorCallback {
    public final EventManager handler;

    public ErrorForwarder(final EventManager handler) {
        this.handler = handler;
    }

    @Override
    public final void onError(final Throwable t) {
        this.handler.reportError(t, false);
    }
}
