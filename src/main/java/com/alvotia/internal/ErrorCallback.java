package com.alvotia.internal;

public interface ErrorCallback {
    /**
     * Receives the failure. Nothing is returned, so the handler cannot report back.
     */
    void onError(Throwable th);
}
