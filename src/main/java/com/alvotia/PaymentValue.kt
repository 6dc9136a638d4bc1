/*
 * Pairs an amount with an optional currency; @JvmOverloads adds an amount-only constructor for
 * Java.
 */
package com.alvotia

data class PaymentValue @JvmOverloads constructor(
    val amount: Double,
    val currency: String? = null,
)
