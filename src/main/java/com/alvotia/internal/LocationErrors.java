package com.alvotia.internal;

/** Why no location was had. */
public final class LocationErrors {
    private LocationErrors() {
    }

    public static final class SdkStoppedException extends TaskException {
        public SdkStoppedException(String source) {
            super(source + ": the SDK is stopped");
        }
    }

    public static final class FetchErrorException extends TaskException {
        public FetchErrorException(String source) {
            super(source + ": location fetch failed");
        }
    }
}
