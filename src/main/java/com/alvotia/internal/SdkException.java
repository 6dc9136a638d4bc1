package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public abstract class SdkException extends Exception {
    public final String message;

    public static final class SdkMessageException extends SdkException {
        public final String detail;

        public SdkMessageException(String detail) {
            super(detail, 0);
            this.detail = detail;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SdkMessageException)) {
                return false;
            }
            SdkMessageException otherDetail = (SdkMessageException) other;
            return Intrinsics.areEqual(this.detail, otherDetail.detail);
        }

        @Override
        public int hashCode() {
            return this.detail.hashCode();
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public SdkException(String message) {
        super(message);
        this.message = message;
    }

    public SdkException(String message, int marker) {
        this(message);
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
