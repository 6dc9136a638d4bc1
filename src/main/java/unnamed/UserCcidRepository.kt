package unnamed

/** The account signed in through the login SDK. */
class UserCcidDataSource(private val appConfig: AppConfig) {
    fun isLoggedIn(): Boolean = appConfig.isLoggedIn()

    /** The signed-in account's session; throws when nobody is signed in. */
    fun getUserSession(): UserSession {
        val user = appConfig.getUser()
        val token = appConfig.getToken()
        check(appConfig.isLoggedIn() && user != null && token != null) { "not logged in" }
        return UserSession(user.userId.toLong(), user.name, user.avatarUrl, user.email, token)
    }
}

interface UserCcidRepository {
    fun isCcidActive(): Boolean
    fun getUserSession(): UserSession
}

class UserCcidRepositoryImpl(private val dataSource: UserCcidDataSource) : UserCcidRepository {
    override fun isCcidActive(): Boolean = dataSource.isLoggedIn()
    override fun getUserSession(): UserSession = dataSource.getUserSession()
}
