package com.fennenex.cifraclubpatrocine.Backend.API.Objs

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Currency

/**
 * A plan as remote configuration describes it (store product id, free-trial days); the store's
 * price fields are filled in once billing answers for the product.
 */
@Parcelize
class PatrocineSubscription(
    @SerializedName("id") val id: String = "",
    @SerializedName("days") val days: Int = 0,
    var value: String = "",
    var haveFreeTrialValue: Boolean = false,
    var promotionalValue: String? = null,
    var offerId: String? = null,
    var currency: Currency? = null,
    var priceValue: Float? = null
) : Parcelable
