package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.Locale;

/**
 * Value holder for thirteen optional fields. Equality and hash cover all of them.
 */
public final class Attributes {
    public final Double latitude;
    public final Double longitude;
    public final String name;
    public final String address;
    public final String region;
    public final String country;
    public final String postalCode;
    public final String street;
    public final String phone;
    public final String email;
    public final String website;
    public final String notes;
    public final Locale locale;

    public Attributes() {
        // The mask 8191 is 0x1FFF, so bits 0 to 12 are all set and every field becomes null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 8191);
    }

    public Attributes(Double latitude, Double longitude, String name, String address, String region, String country, String postalCode, String street, String phone, String email, String website, String notes, Locale locale) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
        this.address = address;
        this.region = region;
        this.country = country;
        this.postalCode = postalCode;
        this.street = street;
        this.phone = phone;
        this.email = email;
        this.website = website;
        this.notes = notes;
        this.locale = locale;
    }

    // Each set bit of the mask replaces the matching argument with null; postalCode is always null here.
    public Attributes(Double latitude, Double longitude, String name, String address, String region, String country, String street, String phone, String email, String website, String notes, Locale locale, int mask) {
        this((mask & 1) == 0 ? latitude : null, (mask & 2) == 0 ? longitude : null, (mask & 4) == 0 ? name : null, (mask & 8) == 0 ? address : null, (mask & 16) == 0 ? region : null, (mask & 0x20) == 0 ? country : null, null, (mask & 0x80) == 0 ? street : null, (mask & 0x100) == 0 ? phone : null, (mask & 0x200) == 0 ? email : null, (mask & 0x400) == 0 ? website : null, (mask & 0x800) == 0 ? notes : null, (mask & 0x1000) == 0 ? locale : null);
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        if(!(object0 instanceof Attributes)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.latitude, ((Attributes)object0).latitude)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.longitude, ((Attributes)object0).longitude)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.name, ((Attributes)object0).name)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.address, ((Attributes)object0).address)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.region, ((Attributes)object0).region)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.country, ((Attributes)object0).country)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.postalCode, ((Attributes)object0).postalCode)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.street, ((Attributes)object0).street)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.phone, ((Attributes)object0).phone)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.email, ((Attributes)object0).email)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.website, ((Attributes)object0).website)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.notes, ((Attributes)object0).notes)) {
            return false;
        }
        return Intrinsics.areEqual(this.locale, ((Attributes)object0).locale) ? true : false;
    }

    @Override
    public final int hashCode() {
        // This is the usual h = h * 31 + field fold, with null counting as 0. When every field is
        // null, the result is 0.
        int v = 0;
        int v1 = (this.latitude == null ? 0 : this.latitude.hashCode()) * 0x1F;
        int v2 = (this.longitude == null ? 0 : this.longitude.hashCode());
        int v3 = (v1 + v2) * 0x1F;
        int v4 = (this.name == null ? 0 : this.name.hashCode());
        int v5 = (this.address == null ? 0 : this.address.hashCode());
        int v6 = (this.region == null ? 0 : this.region.hashCode());
        int v7 = (this.country == null ? 0 : this.country.hashCode());
        int v8 = (this.postalCode == null ? 0 : this.postalCode.hashCode());
        int v9 = (this.street == null ? 0 : this.street.hashCode());
        int v10 = (this.phone == null ? 0 : this.phone.hashCode());
        int v11 = (this.email == null ? 0 : this.email.hashCode());
        int v12 = (this.website == null ? 0 : this.website.hashCode());
        if(this.notes != null) {
            v = this.notes.hashCode();
        }
        // The sum may overflow. int arithmetic wraps, so the result is still a valid hash.
        return (this.locale == null ? 0 : this.locale.hashCode()) + (((((((((((v3 + v4) * 0x1F + v5) * 0x1F + v6) * 0x1F + v7) * 0x1F + v8) * 0x1F + v9) * 0x1F + v10) * 0x1F + v11) * 0x1F + v12) * 0x1F + v) * 0x1F);
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
