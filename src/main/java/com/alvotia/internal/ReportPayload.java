package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ReportPayload {

    public final Boolean flag;

    public final ScanSnapshot details;

    public ReportPayload( Boolean flag,  ScanSnapshot details) {
        this.flag = flag;
        this.details = details;
    }

    @Override
    public final boolean equals( Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportPayload)) {
            return false;
        } else {
            ReportPayload obj = (ReportPayload) other;
            if (!Intrinsics.areEqual(this.flag, obj.flag)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.details, obj.details);
            }
        }
    }

    @Override
    public final int hashCode() {
        Boolean flagValue = this.flag;
        int result = flagValue == null ? 0 : flagValue.hashCode();

        result = result * 31
                + (this.details == null ? 0 : this.details.hashCode());

        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
