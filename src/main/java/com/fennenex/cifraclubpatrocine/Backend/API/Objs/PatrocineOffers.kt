/*
 * Gson model for a response whose promotionalOffers array lists promotional offers.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName

data class PatrocineOffers(
    @SerializedName("promotionalOffers")
    val patrocinePromotionalOffers: List<PatrocinePromotionalOffer>
)
