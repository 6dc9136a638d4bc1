package unnamed

import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.API.GraphQLAPI
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.Backend.SignUpData

/**
 * The account screens' calls to the accounts GraphQL API (profile, e-mail and password changes,
 * e-mail confirmation), each answered through the caller's listener.
 */
object AuthService {
    @get:JvmName("instanceValue")
    val instance get() = this
    val shared get() = this
    fun getInstance() = this

    /** One answer, heard under either name. */
    interface SignUpCallback {
        fun onResult(code: ApiCode) {}
        fun onSignUpResult(code: ApiCode) = onResult(code)
    }

    interface AuthListener {
        fun onEmailRequestResult(errorCode: ApiCode)
    }

    interface SignUpDataListener {
        fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>)
        fun onTokenReceived(code: ApiCode, token: String)
        fun onSignUpDataLoaded(errorCode: ApiCode, data: UserProfile?)
    }

    /** Saves the profile fields that [data] fills (e-mail and name changes need the password); the user the server returns is kept. */
    fun signUp(data: SignUpData, callback: SignUpCallback) =
        GraphQLAPI.updateUserData(data, answer { code, user -> (user as? UserProfile)?.let(AuthManager::onUserDataUpdated); callback.onSignUpResult(code) })

    fun changePassword(oldPassword: String?, newPassword: String, callback: SignUpCallback) =
        GraphQLAPI.changePassword(oldPassword, newPassword, answer { code, _ -> callback.onSignUpResult(code) })

    private fun answer(onResult: (ApiCode, Any) -> Unit) = object : GraphQLAPI.GraphQLAPIInterface {
        override fun onRequestResult(code: ApiCode, result: Any) = onResult(code, result)
    }

    /** The e-mail confirmation and profile requests of the account settings screen. */
    class AuthCallback private constructor() {
        fun requestEmailVerification(listener: AuthListener) =
            GraphQLAPI.resendEmailConfirmation(answer { code, _ -> listener.onEmailRequestResult(code) })

        fun cancelEmailChange(listener: AuthListener) =
            GraphQLAPI.cancelEmailConfirmation(answer { code, _ -> listener.onEmailRequestResult(code) })

        fun loadSignUpData(listener: SignUpDataListener) =
            GraphQLAPI.getUserData(answer { code, user -> listener.onSignUpDataLoaded(code, user as? UserProfile) })

        companion object {
            private val current = AuthCallback()
            fun getInstance() = current
        }
    }
}
