package unnamed

/** Where the app's own offer screen was asked for, as analytics records it. */
enum class OfferOrigin(override val firebaseValue: String) : FirebaseValueHolder {
    DEEP_LINK_OFFER("deep_link_offer")
}
