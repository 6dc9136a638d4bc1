package com.alvotia

/**
 * How a payment was made (e.g. credit_card), with the cards used.
 */
data class PaymentMethod @JvmOverloads constructor(
    val type: String,
    val creditCardInfo: CardInfo? = null,
    val debitCardInfo: CardInfo? = null,
)
