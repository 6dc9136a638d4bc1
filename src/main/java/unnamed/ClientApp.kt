package unnamed

/** The client apps of the accounts service. */
enum class ClientApp : AppProvider {
    CIFRACLUB;

    override fun getProvider() = SocialProvider.FACEBOOK
}
