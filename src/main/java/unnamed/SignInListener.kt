package unnamed

/** Told the Google id token a sign-in produced, or null when it failed. */
interface SignInListener {
    fun onTokenReceived(token: String?)
}
