/*
 * Holds the billing product type strings and the API version as mutable shared properties.
 */
package unnamed

object BillingProductTypes {

    var subsProductType = "subs"
    var inAppProductType = "inapp"

    var billingApiVersion = 7
}
