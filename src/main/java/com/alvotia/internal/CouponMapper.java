package com.alvotia.internal;

import com.alvotia.PaymentCoupon;

public final class CouponMapper implements JsonConverter {
    @Override
    public final Object convert(Object obj) {
        // A null coupon maps to null. Any argument that is not a PaymentCoupon throws
        // ClassCastException.
        PaymentCoupon paymentCoupon = (PaymentCoupon) obj;
        if (paymentCoupon == null) {
            return null;
        }
        return new LocationSample(paymentCoupon.getType(), paymentCoupon.getValue(), paymentCoupon.getMaxDiscount(), paymentCoupon.getId(), paymentCoupon.getName());
    }
}
