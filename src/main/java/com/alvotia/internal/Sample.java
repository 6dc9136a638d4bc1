/*
 * Immutable value holder with four nullable fields and value-based equality. equals and hashCode
 * both cover label, description, count and ratio, so two instances with equal fields match in
 * hash-based collections. The no-argument and int constructors both yield an instance whose fields
 * are all null.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class Sample {

    public final String label;

    public final String description;

    public final Integer count;

    public final Float ratio;

    public Sample() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sample)) {
            return false;
        }
        Sample other = (Sample) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(count, other.count)) {
            return false;
        }
        // Because Float.equals is used, a NaN ratio equals another NaN ratio, while 0.0f and -0.0f
        // are unequal.
        if (!Intrinsics.areEqual(ratio, other.ratio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String labelValue = label;
        // Computes ((h(label)*31 + h(description))*31 + h(count))*31 + h(ratio), with null counted
        // as 0, so an all-null Sample hashes to 0.
        int result = (labelValue == null ? 0 : labelValue.hashCode()) * 31;
        String descriptionValue = description;
        result = (result + (descriptionValue == null ? 0 : descriptionValue.hashCode())) * 31;
        Integer countValue = count;
        result = (result + (countValue == null ? 0 : countValue.hashCode())) * 31;
        Float ratioValue = ratio;
        return result + (ratioValue != null ? ratioValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Returns Object's class-name-and-identity-hash form, so two equal instances can print
        // differently.
        return super.toString();
    }

    public Sample(String label, String description, Integer count, Float ratio) {
        this.label = label;
        this.description = description;
        this.count = count;
        this.ratio = ratio;
    }

    /**
     * The argument is not stored, and every field is set to null.
     */
    public Sample(int i) {
        this(null, null, null, null);
    }

}
