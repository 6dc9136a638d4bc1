package unnamed

import com.google.gson.annotations.SerializedName

/** The offer range the paywall showed, sent to the subscriptions API. */
class BannerPromotionalInformation(@SerializedName("promotionalRange") val promotionalRange: String)
