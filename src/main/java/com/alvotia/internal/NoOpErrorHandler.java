package com.alvotia.internal;

public final class NoOpErrorHandler implements ErrorCallback {
    @Override
    public final void onError(Throwable error) {
    }
}
