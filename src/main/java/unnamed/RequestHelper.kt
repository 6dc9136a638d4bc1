package unnamed

/** What the app does after an account call has changed the session. */
object RequestHelper {
    /** The account is gone on the server: the user is logged out here too. */
    fun onAccountDeleted() = AuthManager.signOut2()
}
