package unnamed

/** The plans and their offers under the name the site links use. */
typealias OfferManager = SubscriptionManager2
