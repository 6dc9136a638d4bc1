package unnamed

/** The purchase tokens acknowledged to the store in this run. */
class PurchaseAcknowledger {
    private val tokens = mutableSetOf<String>()

    fun acknowledge(purchaseToken: String) {
        synchronized(tokens) { tokens.add(purchaseToken) }
    }

    fun isAcknowledged(purchaseToken: String) = synchronized(tokens) { purchaseToken in tokens }

    companion object {
        val instance = PurchaseAcknowledger()
    }
}
