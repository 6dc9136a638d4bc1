package unnamed

/** Where a purchase started, as analytics records it. */
enum class PurchaseOrigin(override val firebaseValue: String) : FirebaseValueHolder {
    NOT_LISTED("not_listed"),
    INTERSTITIAL("interstitial"),
    RENEW_POPUP("renew_popup")
}
