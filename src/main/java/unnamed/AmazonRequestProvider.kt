package unnamed

/**
 * Bid requests of a second ad network for interstitial units; no such network is set up, so it
 * adds nothing to a request.
 */
class AmazonRequestProvider
