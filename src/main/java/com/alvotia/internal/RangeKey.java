package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class RangeKey
{
    public final int partnerId;
    public final int moduleId;
    public final String email;
    public final String phone;

    public RangeKey(int partnerId, int moduleId, String email, String phone) {
        this.partnerId = partnerId;
        this.moduleId = moduleId;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RangeKey)) {
            return false;
        } else {
            RangeKey cast = (RangeKey)other;
            if(this.partnerId != cast.partnerId) {
                return false;
            } else if(this.moduleId != cast.moduleId) {
                return false;
            } else if(!Intrinsics.areEqual(this.email, cast.email)) {
                return false;
            } else if(!Intrinsics.areEqual(this.phone, cast.phone)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = partnerId * 31;
        int combined = HashUtils.combine(moduleId, result, 31);
        String emailValue = email;
        int withEmail = (combined + (emailValue == null ? 0 : emailValue.hashCode())) * 31;
        String phoneValue = phone;
        return withEmail + (phoneValue != null ? phoneValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
