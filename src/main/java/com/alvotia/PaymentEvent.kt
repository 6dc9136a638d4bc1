/*
 * Represents one payment event as an immutable data class in which only accountId is required and
 * every other field defaults to null. The nested Builder gathers the same fields through chainable
 * setters, each of which returns the same builder via apply. build() then copies the gathered
 * values into a new PaymentEvent. Setters may be called in any order or repeated, and the last
 * value set wins. accountId must be set before build() is called.
 */
package com.alvotia

data class PaymentEvent(
    val accountId: String,
    val externalId: String? = null,
    val location: EventLocation? = null,
    val addresses: List<PaymentAddress>? = null,
    val paymentValue: PaymentValue? = null,
    val paymentCoupon: PaymentCoupon? = null,
    val paymentMethods: List<PaymentMethod>? = null,
    val paymentMethodIdentifier: String? = null,
    val tag: String? = null,
    val properties: EventProperties? = null,
) {
    class Builder {
        private var accountId: String? = null
        private var externalId: String? = null
        private var location: EventLocation? = null
        private var addresses: List<PaymentAddress>? = null
        private var paymentValue: PaymentValue? = null
        private var paymentCoupon: PaymentCoupon? = null
        private var paymentMethods: List<PaymentMethod>? = null
        private var paymentMethodIdentifier: String? = null
        private var tag: String? = null
        private var properties: EventProperties? = null

        /**
         * The !! makes build() throw NullPointerException when accountId(...) was never called,
         * while every other unset field simply passes through as null.
         */
        fun build() = PaymentEvent(
            accountId = accountId!!,
            externalId = externalId,
            location = location,
            addresses = addresses,
            paymentValue = paymentValue,
            paymentCoupon = paymentCoupon,
            paymentMethods = paymentMethods,
            paymentMethodIdentifier = paymentMethodIdentifier,
            tag = tag,
            properties = properties,
        )

        /**
         * Takes a non-null String, so once the builder has an accountId it cannot be cleared back
         * to null.
         */
        fun accountId(accountId: String) = apply { this.accountId = accountId }

        /**
         * Optional setters accept null, so calling one with null clears a value set earlier.
         */
        fun externalId(externalId: String?) = apply { this.externalId = externalId }

        fun location(location: EventLocation?) = apply { this.location = location }

        fun addresses(addresses: List<PaymentAddress>?) = apply { this.addresses = addresses }

        fun paymentValue(paymentValue: PaymentValue?) = apply { this.paymentValue = paymentValue }

        fun paymentCoupon(paymentCoupon: PaymentCoupon?) = apply { this.paymentCoupon = paymentCoupon }

        fun paymentMethods(paymentMethods: List<PaymentMethod>?) = apply { this.paymentMethods = paymentMethods }

        fun paymentMethodIdentifier(paymentMethodIdentifier: String?) =
            apply { this.paymentMethodIdentifier = paymentMethodIdentifier }

        fun tag(tag: String?) = apply { this.tag = tag }

        fun properties(properties: EventProperties?) = apply { this.properties = properties }
    }
}
