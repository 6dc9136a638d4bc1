package unnamed

/** Holds the latest sponsorship token for this run. */
class TokenStore {
    var token: String? = null
        private set

    fun saveToken(token: String) {
        this.token = token
    }

    companion object {
        val instance = TokenStore()
    }
}
