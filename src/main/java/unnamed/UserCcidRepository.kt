package unnamed

/** The account signed in through the login SDK. */
class UserCcidDataSource(private val appConfig: AppConfig) {
    fun isLoggedIn(): Boolean = appConfig.isLoggedIn()
}

interface UserCcidRepository {
    fun isCcidActive(): Boolean
}

class UserCcidRepositoryImpl(private val dataSource: UserCcidDataSource) : UserCcidRepository {
    override fun isCcidActive(): Boolean = dataSource.isLoggedIn()
}
