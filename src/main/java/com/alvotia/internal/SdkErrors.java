package com.alvotia.internal;

/** Errors of the SDK's lifecycle. */
public final class SdkErrors {
    private SdkErrors() {
    }

    public static final class SdkStoppedException extends TaskException {
        public SdkStoppedException(String source) {
            super(source + ": the SDK is stopped");
        }
    }
}
