package com.alvotia

/**
 * Card information.
 * @property bin First digits of the card number.
 * @property lastFourDigits Last four digits of the card number.
 * @property expiryYear The card's expiry year.
 * @property expiryMonth The card's expiry month.
 */
data class CardInfo(
    val bin: String,
    val lastFourDigits: String,
    val expiryYear: String? = null,
    val expiryMonth: String? = null
) {
    /**
     * Builder for creating CardInfo instances.
     */
    class Builder {
        /**
         * bin and lastFourDigits must be set before build(), which otherwise throws
         * NullPointerException; the expiry fields may stay null.
         */
        private var bin: String? = null
        private var lastFourDigits: String? = null
        private var expiryYear: String? = null
        private var expiryMonth: String? = null

        /**
         * Set the first digits of the card number.
         */
        fun bin(bin: String) = apply {
            // Values are stored as given, with no length or digit check; calling a setter again
            // replaces the earlier value.
            this.bin = bin
        }

        /**
         * Set the last four digits of the card number.
         */
        fun lastFourDigits(lastFourDigits: String) = apply {
            this.lastFourDigits = lastFourDigits
        }

        /**
         * Set the card's expiry year.
         */
        fun expiryYear(expiryYear: String) = apply {
            this.expiryYear = expiryYear
        }

        /**
         * Set the card's expiry month.
         */
        fun expiryMonth(expiryMonth: String) = apply {
            this.expiryMonth = expiryMonth
        }

        /**
         * Build the CardInfo instance.
         */
        fun build() = CardInfo(
            bin = bin!!,
            lastFourDigits = lastFourDigits!!,
            expiryYear = expiryYear,
            expiryMonth = expiryMonth
        )
    }
}
