package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


/**
 * Value holder whose equality and hash use items and flag. Both may be null, and two nulls compare
 * equal.
 */
public final class ListFlagHolder {
    public final List<ProfileSettings> items;
    public final Boolean flag;

    public ListFlagHolder() {
        this(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListFlagHolder)) {
            return false;
        }
        ListFlagHolder other = (ListFlagHolder) obj;
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.flag, other.flag)) {
            return false;
        }
        return true;
    }

    /**
     * Hash is itemsHash * 31 + flagHash, with null counting as 0. For example, null items and a
     * true flag give 0 * 31 + 1231 = 1231.
     */
    @Override
    public final int hashCode() {
        List<ProfileSettings> list = this.items;
        int result = list == null ? 0 : list.hashCode();
        int result2 = result * 31;
        Boolean bool = this.flag;
        int result3 = bool != null ? bool.hashCode() : 0;
        return result2 + result3;
    }

    @Override
    public final String toString() {
        // Falls back to Object's form, so equal holders can print differently.
        return super.toString();
    }

    public ListFlagHolder(List<ProfileSettings> items, Boolean flag) {
        this.items = items;
        this.flag = flag;
    }

    /**
     * The int is ignored; both fields stay null, the same as the no-arg constructor.
     */
    public ListFlagHolder(int ignored) {
        this(null, null);
    }
}
