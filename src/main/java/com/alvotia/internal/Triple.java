/*
 * Immutable value holding a ResultHolder, a GeoPoint and a label, all nullable, with equality and
 * hash derived from the three fields. Both the no-argument and the int constructor leave every
 * field null.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class Triple {
    public final ResultHolder first;

    public final GeoPoint second;

    public final String label;

    public Triple() {
        this(0);
    }

    public Triple(ResultHolder resultHolder, GeoPoint geoPoint, String label) {
        this.first = resultHolder;
        this.second = geoPoint;
        this.label = label;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final int hashCode() {
        // The hash is (h1 * 31 + h2) * 31 + h3, with 0 for any null field. For example, a Triple
        // with only label "a" set gives 97, and one with all fields null gives 0.
        ResultHolder resultHolder = this.first;
        int hashCode = (resultHolder == null ? 0 : resultHolder.hashCode()) * 31;
        GeoPoint geoPoint = this.second;
        int hashCode2 = (hashCode + (geoPoint == null ? 0 : geoPoint.hashCode())) * 31;
        String str = this.label;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // Fields are compared with null-aware equals in the same order that hashCode uses.
        if (!Intrinsics.areEqual(this.first, triple.first)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.second, triple.second)) {
            return false;
        }
        return Intrinsics.areEqual(this.label, triple.label);
    }

    public Triple(int i) {
        this(null, null, null);
    }
}
