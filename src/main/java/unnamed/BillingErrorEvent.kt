package unnamed

/** A store answer the purchase screen has no message for, as the crash report records it. */
class BillingErrorEvent(val responseCode: Int) : Exception("Billing response $responseCode")
