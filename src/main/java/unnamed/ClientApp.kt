package unnamed

/** The apps that register with the login service; each names the social provider its permissions are for. */
enum class ClientApp(private val socialProvider: SocialProvider) : AppProvider {
    CIFRACLUB(SocialProvider.FACEBOOK);

    override fun getProvider(): SocialProvider = socialProvider
}
