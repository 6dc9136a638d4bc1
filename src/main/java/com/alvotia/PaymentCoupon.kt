package com.alvotia

/**
 * A coupon applied to a payment: its type (e.g. fixed_value), value, largest discount, id and name.
 */
data class PaymentCoupon @JvmOverloads constructor(
    val type: String,
    val value: Double,
    val maxDiscount: Double? = null,
    val id: String? = null,
    val name: String? = null,
)
