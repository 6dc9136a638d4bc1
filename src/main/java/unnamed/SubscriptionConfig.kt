package unnamed

/** The subscription settings under the name the subscription repository uses. */
typealias SubscriptionConfig = SubscriptionManager2
