package com.alvotia.internal;

/** Why a signal was not collected. */
public final class CollectionFailure {
    private CollectionFailure() {
    }

    public static final class CollectionDisabledException extends TaskException {
        public CollectionDisabledException(String source) {
            super(source + ": collection is disabled");
        }
    }

    public static final class FetchTimeoutException extends TaskException {
        public FetchTimeoutException(String source) {
            super(source + ": collection timed out");
        }
    }
}
