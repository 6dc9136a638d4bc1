/*
 * Implements the signing auth contract by reading the enabled flag and the label from the
 * subscription manager's login interface on every access.
 */
package unnamed

class SignedAuthInterfaceImpl : SignedAuth {

    override val isEnabled: Boolean
        get() = SubscriptionManager2.loginCcidInterface.isEnabled

    override val label: String?
        get() = SubscriptionManager2.loginCcidInterface.label

}
