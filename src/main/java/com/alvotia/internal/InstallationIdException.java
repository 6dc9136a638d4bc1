package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


/**
 * Checked base exception with one fixed message. getMessage returns the field, and both
 * constructors produce the same text.
 */
public abstract class InstallationIdException extends Exception {
    public final java.lang.String message = "Failed obtaining installation id.";

    @Override
    public final java.lang.String getMessage() {
        return this.message;
    }

    public InstallationIdException() {
        super("Failed obtaining installation id.");
    }

    /**
     * The int argument is ignored. It only gives subclasses a separate constructor to call.
     */
    public InstallationIdException(int ignored) {
        this();
    }

    public static final class DefaultInstallationIdException extends InstallationIdException {
        public final java.lang.String defaultMessage = "Failed obtaining installation id.";

        public DefaultInstallationIdException() {
            super(0);
        }

        /**
         * The compared field is always the same constant, so any two instances are equal and share
         * one hash.
         */
        @Override
        public final boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DefaultInstallationIdException)) {
                return false;
            }
            DefaultInstallationIdException defaultInstallationIdException = (DefaultInstallationIdException) obj;
            if (!Intrinsics.areEqual(this.defaultMessage, defaultInstallationIdException.defaultMessage)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.defaultMessage.hashCode();
        }

        @Override
        public final java.lang.String toString() {
            // Uses Throwable's form: the class name followed by the message.
            return super.toString();
        }
    }
}
