/*
 * Value pair of two nullable string lists. equals and hashCode delegate to the lists themselves,
 * so pairs whose lists have equal elements in the same order compare equal.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


public final class ListPair
{
    public final List<String> firstList;

    public final List<String> secondList;

    public ListPair()
    {
        // Routes through the int constructor, which ignores its argument, so both lists end up
        // null.
        this(0);
    }

    public ListPair(final List<String> firstList, final List<String> secondList)
    {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public ListPair(final int flags)
    {
        this(null, null);
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!(other instanceof ListPair))
        {
            return false;
        }

        final ListPair that = (ListPair) other;

        if (!Intrinsics.areEqual(this.firstList, that.firstList))
        {
            return false;
        }

        if (!Intrinsics.areEqual(this.secondList, that.secondList))
        {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        // A null list counts as 0, matching the null-safe comparison in equals.
        int hash = (firstList == null ? 0 : firstList.hashCode()) * 31;

        return hash + (secondList != null ? secondList.hashCode() : 0);
    }

    @Override
    public final String toString()
    {
        // Default Object text, not the list contents.
        return super.toString();
    }
}
