/*
 * Gson model of one promotional offer, read from keys id and tipo.
 */
package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import com.google.gson.annotations.SerializedName

data class PatrocinePromotionalOffer(
    @SerializedName("id") val offerId: String = "",
    @SerializedName("tipo") val type: String = ""
)
