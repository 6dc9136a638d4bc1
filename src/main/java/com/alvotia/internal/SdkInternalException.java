/*
 * Checked exception with the fixed message "Reason: SDK Internal error" that wraps an optional
 * cause. The no-argument and int constructors both end in the Throwable constructor with null.
 * Equality and hashCode depend only on the cause, so two instances with null causes are equal and
 * both hash to 0.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class SdkInternalException
extends Exception {
    /**
     * This field shadows Throwable's own cause, and getCause is overridden to return it.
     */
    public final Throwable cause;

    public SdkInternalException() {
        this(0);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SdkInternalException)) {
            return false;
        }
        SdkInternalException other = (SdkInternalException)object;
        return Intrinsics.areEqual(this.cause, other.cause);
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final int hashCode() {
        Throwable throwable = this.cause;
        return throwable == null ? 0 : throwable.hashCode();
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public SdkInternalException(int unused) {
        this(null);
    }

    public SdkInternalException(Throwable throwable) {
        super("Reason: SDK Internal error");
        this.cause = throwable;
    }
}
