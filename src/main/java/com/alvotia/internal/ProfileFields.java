/*
 * Immutable value holder for eleven nullable strings. equals and hashCode cover all of them in
 * declaration order, and toString is Object's. The no-argument and int constructors both produce
 * an instance whose fields are all null.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileFields {

   public final String first;

   public final String second;

   public final String third;

   public final String fourth;

   public final String fifth;

   public final String sixth;

   public final String seventh;

   public final String eighth;

   public final String ninth;

   public final String tenth;

   public final String eleventh;

    public ProfileFields(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth, String tenth, String eleventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
    }

    public ProfileFields(){
        // Delegates to the int constructor with 0, giving all-null fields.
        this(0);
    }

    /**
     * Whatever defaultsMask holds, all eleven fields end up null.
     */
    public ProfileFields(int defaultsMask){
        this(null, null,null,null,null,null,null,null,null,null,null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileFields)) {
            return false;
        }
        ProfileFields other = (ProfileFields) o;
        // Each comparison is null-safe: two nulls are equal, and null against a non-null value is
        // not. The first mismatch returns false without checking the remaining fields.
        if (!Intrinsics.areEqual(first, other.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(second, other.second)) {
            return false;
        }
        if (!Intrinsics.areEqual(third, other.third)) {
            return false;
        }
        if (!Intrinsics.areEqual(fourth, other.fourth)) {
            return false;
        }
        if (!Intrinsics.areEqual(fifth, other.fifth)) {
            return false;
        }
        if (!Intrinsics.areEqual(sixth, other.sixth)) {
            return false;
        }
        if (!Intrinsics.areEqual(seventh, other.seventh)) {
            return false;
        }
        if (!Intrinsics.areEqual(eighth, other.eighth)) {
            return false;
        }
        if (!Intrinsics.areEqual(ninth, other.ninth)) {
            return false;
        }
        if (!Intrinsics.areEqual(tenth, other.tenth)) {
            return false;
        }
        if (!Intrinsics.areEqual(eleventh, other.eleventh)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field adds 0, so an all-null instance hashes to 0: every step computes 0 * 31 +
        // 0. If only first is "a" (hash 97), the result is 97 multiplied by 31 ten more times,
        // wrapping on int overflow. Because the fields are chained in a fixed order, equal objects
        // always get equal hashes, and swapping two values usually changes the hash.
        int result = first == null ? 0 : first.hashCode();
        result = result * 31 + (second == null ? 0 : second.hashCode());
        result = result * 31 + (third == null ? 0 : third.hashCode());
        result = result * 31 + (fourth == null ? 0 : fourth.hashCode());
        result = result * 31 + (fifth == null ? 0 : fifth.hashCode());
        result = result * 31 + (sixth == null ? 0 : sixth.hashCode());
        result = result * 31 + (seventh == null ? 0 : seventh.hashCode());
        result = result * 31 + (eighth == null ? 0 : eighth.hashCode());
        result = result * 31 + (ninth == null ? 0 : ninth.hashCode());
        result = result * 31 + (tenth == null ? 0 : tenth.hashCode());
        // eleventh adds its hash last, without another multiplication.
        return result * 31 + (eleventh == null ? 0 : eleventh.hashCode());
    }

    @Override
    public final String toString() {
        return super.toString();
    }

}
