package com.alvotia

/**
 * An address of a payment, tagged with its role (billing, home or shipping).
 */
data class PaymentAddress(val type: String, val address: EventAddress) {
    companion object {
        @JvmStatic
        fun billingAddress(address: EventAddress) = PaymentAddress("billing", address)

        @JvmStatic
        fun homeAddress(address: EventAddress) = PaymentAddress("home", address)

        @JvmStatic
        fun shippingAddress(address: EventAddress) = PaymentAddress("shipping", address)
    }
}
