package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedValue3 {
    public final String label;
    public final Integer code;

    public TaggedValue3() {
        this(0);
    }

    public TaggedValue3(final String label, final Integer code) {
        this.label = label;
        this.code = code;
    }

    public TaggedValue3(final int flags) {
        this(null, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TaggedValue3)) return false;

        final TaggedValue3 other = (TaggedValue3) obj;
        if (!Intrinsics.areEqual(this.label, other.label)) return false;
        return Intrinsics.areEqual(this.code, other.code);
    }

    @Override
    public int hashCode() {
        int result = (this.label == null ? 0 : this.label.hashCode()) * 31;
        return result + (this.code == null ? 0 : this.code.hashCode());
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
