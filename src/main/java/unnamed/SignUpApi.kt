package unnamed

import com.facebook.AccessToken
import com.fennenex.loginccid.Backend.API.ApiCode
import com.fennenex.loginccid.Backend.API.GraphQLAPI
import com.fennenex.loginccid.Backend.CountryDataOption

/**
 * The account calls the sign-in flow makes, answered by the accounts GraphQL API.
 */
class SignUpApi private constructor() {

    /** Each call answers through the one member it names. */
    interface SignUpCallback {
        fun onTokenLoaded(code: ApiCode, token: String) {}
        fun onUserDataLoaded(code: ApiCode, user: UserProfile?) {}
        fun onCountriesLoaded(code: ApiCode, countriesList: ArrayList<CountryDataOption>) {}
        fun onResult(code: ApiCode) {}
    }

    interface SignUpUserDataCallback {
        fun onUserData(code: ApiCode, userData: TextHolder)
    }

    fun login(email: String, password: String, callback: SignUpCallback) {
        GraphQLAPI.loginWithEmail(email, password, tokenResult(callback))
    }

    fun socialLogin(token: String, provider: SocialProvider, callback: SignUpCallback) {
        GraphQLAPI.sendExternalTokenToAPI(token, provider, tokenResult(callback))
    }

    fun fetchUserData(callback: SignUpCallback) {
        GraphQLAPI.getUserData(object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code: ApiCode, result: Any) {
                callback.onUserDataLoaded(code, result as? UserProfile)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchCountries(callback: SignUpCallback) {
        GraphQLAPI.getCountriesList(object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code: ApiCode, result: Any) {
                callback.onCountriesLoaded(code, result as? ArrayList<CountryDataOption> ?: arrayListOf())
            }
        })
    }

    fun fetchFacebookUserData(token: AccessToken, callback: SignUpUserDataCallback) {
        GraphQLAPI.getFacebookUserData(token, object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code: ApiCode, result: Any) {
                callback.onUserData(code, result as? TextHolder ?: TextHolder())
            }
        })
    }

    fun deleteAccount(password: String, callback: SignUpCallback) {
        GraphQLAPI.removeAccount(password, object : GraphQLAPI.GraphQLAPIInterface {
            override fun onRequestResult(code: ApiCode, result: Any) = callback.onResult(code)
        })
    }

    private fun tokenResult(callback: SignUpCallback) = object : GraphQLAPI.GraphQLAPIInterface {
        override fun onRequestResult(code: ApiCode, result: Any) {
            callback.onTokenLoaded(code, if (code == ApiCode.NO_ERROR) result as String else "")
        }
    }

    companion object {
        private val api = SignUpApi()

        fun instance() = api
        fun getInstance() = api
    }
}
