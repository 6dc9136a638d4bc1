/*
 * Immutable value type holding three long fields and five strings, with field-by-field equality
 * and a hash that handles null strings the same way equals does.
 */
package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class DeviceInfoRecord {
    public final long firstSeen;
    public final long lastSeen;
    public final long count;
    public final String model;
    public final String brand;
    public final String manufacturer;
    public final String osVersion;
    public final String locale;

    public DeviceInfoRecord(long firstSeen, long lastSeen, long count, String model, String brand, String manufacturer, String osVersion, String locale) {
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.count = count;
        this.model = model;
        this.brand = brand;
        this.manufacturer = manufacturer;
        this.osVersion = osVersion;
        this.locale = locale;
    }

    /**
     * Longs are compared by value first, then the strings with Intrinsics.areEqual, which treats
     * two nulls as equal; the first differing field returns false.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DeviceInfoRecord)) {
            return false;
        } else {
            DeviceInfoRecord other = (DeviceInfoRecord) o;
            if (firstSeen != other.firstSeen) {
                return false;
            } else if (lastSeen != other.lastSeen) {
                return false;
            } else if (count != other.count) {
                return false;
            } else if (!Intrinsics.areEqual(model, other.model)) {
                return false;
            } else if (!Intrinsics.areEqual(brand, other.brand)) {
                return false;
            } else if (!Intrinsics.areEqual(manufacturer, other.manufacturer)) {
                return false;
            } else if (!Intrinsics.areEqual(osVersion, other.osVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(locale, other.locale);
            }
        }

    }

    @Override
    public final int hashCode() {
        // Each null string adds 0 before the next multiply by 31, matching equals treating two
        // nulls as equal. For example, a null model and brand "x" add 0 and then "x".hashCode().
        int result = Long.hashCode(firstSeen) * 31;
        result = HashUtils.combineHash(lastSeen, result, 31);
        result = HashUtils.combineHash(count, result, 31);
        result = (result + (model == null ? 0 : model.hashCode())) * 31;
        result = (result + (brand == null ? 0 : brand.hashCode())) * 31;
        result = (result + (manufacturer == null ? 0 : manufacturer.hashCode())) * 31;
        result = (result + (osVersion == null ? 0 : osVersion.hashCode())) * 31;
        return result + (locale == null ? 0 : locale.hashCode());
    }

    @Override
    public final String toString() {
        // Returns Object's default class-and-identity string, not the field values.
        return super.toString();
    }
}
