package unnamed

/** The paywall's offer report under the name the subscription repository uses. */
typealias SubscriptionRequest = BannerPromotionalInformation
