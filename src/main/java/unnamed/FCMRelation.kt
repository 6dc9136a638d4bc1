/*
 * Pairs an FCM token with a purchase token for Gson serialization.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FCMRelation(
    @SerializedName("fcmToken")
    val fcmToken: String,

    @SerializedName("purchaseToken")
    val purchaseToken: String
)
