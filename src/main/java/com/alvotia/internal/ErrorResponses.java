package com.alvotia.internal;

/** Why a data source gave no result. */
public final class ErrorResponses {
    private ErrorResponses() {
    }

    public static final class NoNewDataException extends TaskException {
        public NoNewDataException(String source) {
            super(source + ": no new data");
        }
    }

    public static final class FetchTimeoutException extends TaskException {
        public FetchTimeoutException(String source) {
            super(source + ": fetch timed out");
        }
    }

    public static final class SdkStoppedException extends TaskException {
        public SdkStoppedException(String source) {
            super(source + ": the SDK is stopped");
        }
    }
}
