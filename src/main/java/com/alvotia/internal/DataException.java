package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public abstract class DataException extends Exception {
    public final String detail;

    public DataException(String detail) {
        super(detail);
        this.detail = detail;
    }

    // Overload used by the subclasses; the int argument is ignored.
    public DataException(String detail, int dummy) {
        this(detail);
    }

    @Override
    public final String getMessage() {
        return this.detail;
    }

    public static final class CollectionDisabledException extends DataException {
        public final String subject;

        public CollectionDisabledException(String subject) {
            super("Data Exception: collection disabled for " + subject, 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CollectionDisabledException)) {
                return false;
            }
            CollectionDisabledException other = (CollectionDisabledException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class FetchErrorException extends DataException {
        public final String subject;

        public FetchErrorException(String subject) {
            super("Data Exception: error obtaining " + subject, 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchErrorException)) {
                return false;
            }
            FetchErrorException other = (FetchErrorException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class FetchTimeoutException extends DataException {
        public final String subject;

        public FetchTimeoutException(String subject) {
            super("Data Exception: timeout obtaining " + subject, 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FetchTimeoutException)) {
                return false;
            }
            FetchTimeoutException other = (FetchTimeoutException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class NoNewDataException extends DataException {
        public final String subject;

        public NoNewDataException(String subject) {
            super("Data Exception: no new data available for " + subject, 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoNewDataException)) {
                return false;
            }
            NoNewDataException other = (NoNewDataException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class ProducerBusyException extends DataException {
        public final String subject;

        public ProducerBusyException(String subject) {
            super("Data Exception: producer for " + subject + " is busy", 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProducerBusyException)) {
                return false;
            }
            ProducerBusyException other = (ProducerBusyException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    public static final class SdkStoppedException extends DataException {
        public final String subject;

        public SdkStoppedException(String subject) {
            super("Data Exception: SDK stopped. Failure collecting " + subject, 0);
            this.subject = subject;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SdkStoppedException)) {
                return false;
            }
            SdkStoppedException other = (SdkStoppedException) obj;
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return subject.hashCode();
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }
}
