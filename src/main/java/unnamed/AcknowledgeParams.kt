package unnamed

/** The billing library's acknowledgement parameters. */
typealias AcknowledgeParams = com.android.billingclient.api.AcknowledgePurchaseParams
