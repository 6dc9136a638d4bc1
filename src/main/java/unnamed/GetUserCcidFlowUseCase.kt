package unnamed

import com.fennenex.loginccid.Enums.AuthProviderType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The signed-in account as a flow: the current session at once, then each login, profile update
 * and logout. A logged-out state is a failed Result.
 */
class GetUserCcidFlowUseCase {

    operator fun invoke(params: Unit): Flow<Result<UserSession>> = callbackFlow {
        fun send() {
            val user = AuthManager.currentUser
            val token = AuthManager.accessToken
            trySend(
                if (AuthManager.loggedIn && user != null && token != null)
                    Result.success(UserSession(user.userId.toLong(), user.name, user.avatarUrl, user.email, token))
                else Result.failure(IllegalStateException("not logged in"))
            )
        }
        val callback = object : AuthCallback {
            override fun onLoggedIn(userData: UserProfile, loginMethod: AuthProviderType) = send()
            override fun onLoggedOut() = send()
            override fun onUserDataUpdated(userData: UserProfile) = send()
            override fun onLoginFailed() = send()
        }
        send()
        AuthManager.addListener(callback)
        awaitClose { AuthManager.removeListener(callback) }
    }
}
