/*
 * Wraps the backend GraphQL calls and one Facebook Graph request behind a singleton that owns one
 * shared Apollo client. The client is built once, when the object is first accessed. Its
 * interceptor adds the bearer token and the source and version headers to each outgoing request,
 * reading them at send time. Each public method builds an Apollo query or mutation, enqueues it,
 * and reports back through GraphQLAPIInterface with an ApiCode and an untyped result whose type
 * depends on the method and the outcome. Unsuccessful responses are turned into codes through
 * getErrorCode, and calls that return a profile pass image URLs through verifyUrl.
 */
package com.fennenex.loginccid.Backend.API

import android.annotation.SuppressLint
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import okhttp3.OkHttpClient
import com.fennenex.loginccid.Backend.CountryDataOption
import com.fennenex.loginccid.Backend.SignUpData
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import unnamed.AnalyticsHelper
import unnamed.AppConfig
import unnamed.AuthManager
import unnamed.CancelEmailChangeMutation
import unnamed.ChangePasswordInput
import unnamed.ChangePasswordMutation
import unnamed.ClientMutationInput
import unnamed.CountriesQuery
import unnamed.LoginInput
import unnamed.LoginMutation
import unnamed.Password
import unnamed.RecoverPasswordInput
import unnamed.RecoverPasswordMutation
import com.fennenex.loginccid.Backend.RegIDInput
import unnamed.RegIdHelper
import unnamed.RemoveAccountMutation
import unnamed.ResendEmailConfirmationMutation
import unnamed.SocialAuthInput
import unnamed.SocialAuthMutation
import unnamed.SocialProvider
import unnamed.TextHolder
import unnamed.TrustAnchorInstaller
import unnamed.UpdateUserInput
import unnamed.UpdateUserMutation
import unnamed.UserProfile
import unnamed.ViewerQuery

/**
 * Kotlin object, so the init block runs once, on first access, and every method below shares the
 * same apolloClient.
 */
object GraphQLAPI {

    /**
     * Assigned only in init. Declared without an initializer, which is allowed because init always
     * sets it before the object can be used.
     */
    private val apolloClient: ApolloClient
    /**
     * Scheme prefix that verifyUrl puts in front of protocol-relative URLs beginning with "//".
     */
    private const val BASE_URL = "https:"
    private const val SERVER_URL = "https://accounts.example/api/graphql"
    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val HEADER_AUTHORIZATION_DATA = "Bearer"
    /**
     * Public, unlike the other constants, so code outside this object can refer to the same header
     * names the interceptor sets.
     */
    const val HEADER_SOURCE = "X-Source"
    const val HEADER_VERSION = "X-Version"
    /**
     * In seconds. Used for both the connect timeout and the read timeout, so either phase may take
     * up to 30 seconds before the call fails.
     */
    private const val TIMEOUT = 30L
    private const val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
    private const val ID = "id"
    private const val FIRST_NAME = "first_name"
    private const val LAST_NAME = "last_name"
    private const val EMAIL = "email"
    private const val BIRTHDAY = "birthday"
    private const val HOMETOWN = "hometown"
    /**
     * Separator used to split the Facebook hometown name into city and state in
     * getFacebookUserData.
     */
    private const val HOMETOWN_DELIMITER = ", "
    private const val NAME = "name"
    /**
     * Bundle key under which the comma-separated Graph field list is passed to the "me" request.
     */
    private const val FIELDS = "fields"


    /**
     * Builds the HTTP stack in a fixed order: certificate setup, then timeouts, then the header
     * interceptor, and only then the Apollo client. Settings made after builder.build() would not
     * reach the client.
     */
    init {
        val builder = OkHttpClient.Builder()
        // Applied to the builder before it is built, so the certificate setup covers every
        // connection the Apollo client opens.
        TrustAnchorInstaller.trustRootCertificate(builder)
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        // Runs for every request the Apollo client sends, so each query and mutation below gets
        // the same header treatment without setting headers itself.
        builder.addInterceptor { chain ->
            var request = chain.request()
            // Read on every request, not cached at init. A token stored after login is therefore
            // used by the next call without rebuilding the client, and clearing it drops the
            // header again.
            val userToken = AuthManager.accessToken

            // With a token, the Authorization header reads "Bearer <token>", so token "abc" gives
            // "Bearer abc". Source and version are then added only when both are configured.
            // Without a token, only source and version are added, again only when both are configured.
            request = if (userToken != null) {
                request.newBuilder().header(
                    HEADER_AUTHORIZATION,
                    String.format(
                        "$HEADER_AUTHORIZATION_DATA %s",
                        userToken
                    )
                ).let {
                    // Needs both values to be non-null. If regIdInput is set but version is null,
                    // neither X-Source nor X-Version is sent.
                    if (AppConfig.configHolder.appConfig.regIdInput != null && AppConfig.configHolder.appConfig.version != null) {
                        it.header(HEADER_SOURCE, AppConfig.configHolder.appConfig.regIdInput!!.app)
                            .header(HEADER_VERSION, AppConfig.configHolder.appConfig.version!!)
                    } else {
                        it
                    }
                }.build()
            } else {
                request.newBuilder().let {
                    if (AppConfig.configHolder.appConfig.regIdInput != null && AppConfig.configHolder.appConfig.version != null) {
                        it.header(HEADER_SOURCE, AppConfig.configHolder.appConfig.regIdInput!!.app)
                            .header(HEADER_VERSION, AppConfig.configHolder.appConfig.version!!)
                    } else {
                        it
                    }
                }.build()
            }

            // Sends the rewritten request on. The original request object is never sent, because
            // builder calls return a new request.
            chain.proceed(request)
        }
        // The OkHttp client built above is passed in, so the timeouts, certificate setup and
        // interceptor apply to every call made through apolloClient.
        apolloClient = ApolloClient.builder()
            .serverUrl(SERVER_URL)
            .okHttpClient(builder.build())
            .build()
    }

    /**
     * The result is typed as Any. Depending on the method and the outcome it is a token string, an
     * error message, an empty string, a UserProfile, a TextHolder or a list of CountryDataOption,
     * so callers must check the code before they cast.
     */
    interface GraphQLAPIInterface {
        /**
         * Callback interface for asynchronous calls of [GraphQLAPI] methods
         * @param code Status result code
         * @param result Object containing the operation result
         */
        fun onRequestResult(code: ApiCode, result: Any)
    }

    /**
     * Get current user facebook data
     * @param accessToken Facebook token for the user
     * @param onComplete Callback
     */

    fun getFacebookUserData(accessToken: AccessToken, onComplete: GraphQLAPIInterface) {
        // Tracked before the request is sent, so it is counted even if the request later fails.
        AnalyticsHelper.trackFacebookUserData()
        val request = GraphRequest.newMeRequest(accessToken) { _, response ->
            val userData = TextHolder()
            if (response != null) {
                val json = response?.jsonObject
                if (json != null) {
                    if (json.has(EMAIL)) {
                        userData.email = (json.getString(EMAIL))
                    }
                    if (json.has(FIRST_NAME)) {
                        userData.firstName = (json.getString(FIRST_NAME))
                        // Nested inside the first-name check, so a last name is only copied when a
                        // first name is also present.
                        if (json.has(LAST_NAME)) {
                            userData.lastName = (json.getString(LAST_NAME))
                        }
                    }
                    if (json.has(BIRTHDAY)) {
                        // Split on "/" into month, day and year order. For example, "04/12/1990"
                        // gives month "04", day "12" and year "1990". A value with any other
                        // number of parts, such as a bare year, sets none of the three.
                        val birthdate = json.getString(BIRTHDAY).split("/")
                        if (birthdate.size == 3) {
                            userData.birthMonth = (birthdate[0])
                            userData.birthDay = (birthdate[1])
                            userData.birthYear = (birthdate[2])
                        }
                    }
                    // Both checks are needed, because getJSONObject throws if the hometown object
                    // exists but has no name key.
                    if (json.has(HOMETOWN) && json.getJSONObject(HOMETOWN).has(NAME)) {
                        val hometown: String = json.getJSONObject(HOMETOWN).getString(NAME)
                        // "Austin, Texas" gives city "Austin" and state "Texas". With no ", " in
                        // the name, both substring calls return the whole string, so "Paris" sets
                        // both city and state to "Paris".
                        val cityState = hometown.substringBefore(HOMETOWN_DELIMITER)
                        val state = hometown.substringAfter(HOMETOWN_DELIMITER)

                        userData.city = cityState
                        userData.state = state
                    }
                    // The picture URL is built from the user id, not read from the picture field
                    // that is requested below.
                    if (json.has(ID)) {
                        userData.pictureUrl =
                            "https://graph.facebook.com/${json.getString(ID)}/picture?type=large"
                    }
                }
            }
            // Reports NO_ERROR in every case, including a null response or null JSON, in which
            // case the TextHolder carries only its defaults.
            onComplete.onRequestResult(ApiCode.NO_ERROR, userData)
        }

        val parameters = Bundle()
        // The field list the Graph request asks for. A field left out here will not appear in the
        // JSON, and its has() check above will then skip it.
        parameters.putString(
            FIELDS,
            "$ID,$FIRST_NAME,$LAST_NAME,$EMAIL,$BIRTHDAY,picture.type(large),$HOMETOWN"
        )
        request.parameters = parameters
        // Runs asynchronously, so this method returns at once and the result arrives only through
        // the GraphRequest callback.
        request.executeAsync()
    }

    /**
     * Login user with email and password.
     * @param email User email account
     * @param password User password
     * @param onComplete Callback
     */
    fun loginWithEmail(email: String, password: String, onComplete: GraphQLAPIInterface) {
        // Every mutation in this object sends an empty clientMutationId, so responses cannot be
        // told apart by that id.
        val login = LoginInput.builder().email(email).password(password).clientMutationId("")
            .build()
        val mutations = LoginMutation.builder().input(login).build()
        apolloClient.mutate(mutations).enqueue(object : ApolloCall.Callback<LoginMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // A network or parsing failure. An exception with a null message is delivered as
                // the string "null", because toString is called on the nullable message.
                onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
            }

            override fun onResponse(response: Response<LoginMutation.Data>) {
                // Success requires a session token in the data. Data that is present but has a
                // null sessionToken falls through to the error branch.
                if (response.data != null && response.data?.sessionToken() != null) {
                    AnalyticsHelper.trackLogin()
                    // On success the result is the token string from the session token.
                    onComplete.onRequestResult(ApiCode.NO_ERROR, response.data!!.sessionToken()!!.token())
                } else {
                    // The error path always delivers an empty string as the result. The meaning is
                    // carried only by the code mapped from the backend's error.
                    onComplete.onRequestResult(ApiCode.getApiCodeByString(getErrorCode(response)), "")
                }
            }
        })
    }

    /**
     * Get user info from data source.
     * @param onComplete Callback
     */
    fun getUserData(onComplete: GraphQLAPIInterface) {
        val query = ViewerQuery.builder().build()
        apolloClient.query(query).enqueue(object : ApolloCall.Callback<ViewerQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
            }

            @SuppressLint("SimpleDateFormat")
            override fun onResponse(response: Response<ViewerQuery.Data>) {
                // With no data at all the call reports the mapped error code, and the current user
                // is left untouched.
                if (response.data == null) {
                    onComplete.onRequestResult(ApiCode.getApiCodeByString(getErrorCode(response)), "")
                    return
                }
                // Reuses and changes the shared current user in place when there is one. Callers
                // holding that object see the updates even before the callback runs.
                val userProfile =
                    AuthManager.currentUser ?: UserProfile()
                AnalyticsHelper.trackUserDataLoaded()
                // If viewer is null, the profile is returned unchanged with NO_ERROR.
                response.data?.viewer?.let {
                    val avatarUrl = verifyUrl(it.avatarUrl)
                    // imageChanged is only ever set to true here, never reset, so it stays true
                    // until other code clears it.
                    if (avatarUrl != userProfile.avatarUrl) {
                        userProfile.imageChanged = true
                        userProfile.avatarUrl = avatarUrl
                    }
                    // These fields are copied as they are, replacing earlier values. The nullable
                    // fields below are only copied when non-null, so a null from the server keeps
                    // the previous value.
                    userProfile.birthdate = it.birthdate
                    userProfile.countryId = it.countryId
                    userProfile.countryName = it.countryName
                    userProfile.publicId = it.id
                    userProfile.userId = it.userId
                    userProfile.name = it.name
                    userProfile.pendingEmail = it.pendingEmail
                    it.stateId?.let { stateId ->
                        userProfile.stateId = stateId
                    }
                    it.stateInitials?.let { stateInitials ->
                        userProfile.stateInitials = stateInitials
                    }
                    it.cityId?.let { cityId ->
                        userProfile.cityId = cityId
                    }
                    it.cityName?.let { cityName ->
                        userProfile.cityName = cityName
                    }
                    it.email?.let { email ->
                        userProfile.email = email
                    }
                    it.verified?.let { verified ->
                        userProfile.verified = verified
                    }
                    it.passwordDefined?.let { passwordDefined ->
                        userProfile.passwordDefined = passwordDefined
                    }
                    it.cover?.let { coverData ->
                        val coverUrl = verifyUrl(coverData.fullUrl)
                        // Cover position is updated only together with a changed cover URL. A new
                        // position under the same URL is ignored.
                        if (coverUrl != userProfile.coverUrl) {
                            userProfile.profileChanged = true
                            userProfile.coverUrl = coverUrl
                            userProfile.coverPosition = coverData.coverPosition.toInt()
                            // The token store's session data is cleared whenever the cover URL
                            // differs from the stored one.
                            AuthManager.tokenStore.clearSessionData()
                        }
                    }
                }
                // NO_ERROR with the profile, which is the same instance as AuthManager.currentUser
                // when one existed.
                onComplete.onRequestResult(ApiCode.NO_ERROR, userProfile)
            }
        })
    }

    /**
     * Authenticate user with an external provider.
     * @param token Token issued by the external provider
     * @param provider Provider used for login
     * @param onComplete Callback
     */
    fun sendExternalTokenToAPI(token: String, provider: SocialProvider, onComplete: GraphQLAPIInterface) {
        val socialAuthData =
            SocialAuthInput.builder().token(token).provider(provider).clientMutationId("").build()
        val mutations = SocialAuthMutation.builder().input(socialAuthData).build()
        apolloClient.mutate(mutations)
            .enqueue(object : ApolloCall.Callback<SocialAuthMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(dataResponse: Response<SocialAuthMutation.Data>) {
                    // Success needs the authSocial payload. The result is its jwt string, and no
                    // analytics event is sent for this call.
                    if (dataResponse.data != null && dataResponse.data!!.authSocial() != null) {
                        onComplete.onRequestResult(ApiCode.NO_ERROR, dataResponse.data!!.authSocial()!!.jwt())
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(dataResponse)),
                            ""
                        )
                    }
                }
            })
    }


    /**
     * Change password of a user.
     * @param oldPassword User current password
     * @param newPassword User new password
     * @param onComplete Callback
     */
    fun changePassword(oldPassword: String?, newPassword: String, onComplete: GraphQLAPIInterface) {
        val builder = ChangePasswordInput.builder()
        // The old password is sent only when it is non-null and non-empty. Null or "" leave the
        // field unset on the input.
        if (oldPassword != null && oldPassword.isNotEmpty()) {
            builder.oldPassword(oldPassword)
        }
        // The new password is sent as both the new value and its confirmation, so the two always
        // match.
        builder.newPassword(newPassword).confirmPassword(newPassword)
        val changePassword = builder.clientMutationId("").build()
        val passwordMutation = ChangePasswordMutation.builder().input(changePassword).build()
        apolloClient.mutate(passwordMutation)
            .enqueue(object : ApolloCall.Callback<ChangePasswordMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<ChangePasswordMutation.Data>) {
                    // Unlike login, success here also requires that the response carries no
                    // GraphQL errors, even when data is present.
                    if (response.data != null && !response.hasErrors()) {
                        onComplete.onRequestResult(ApiCode.NO_ERROR, "")
                        // Tracked after the callback has been called, so code in the callback runs
                        // before the analytics event.
                        AnalyticsHelper.trackPasswordChanged()
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Get the list of available countries.
     * @param onComplete Callback
     */
    fun getCountriesList(onComplete: GraphQLAPIInterface) {
        val countryQuery = CountriesQuery.builder().build()
        apolloClient.query(countryQuery).enqueue(object : ApolloCall.Callback<CountriesQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // On a transport failure the result is an empty list rather than a message, so
                // callers can treat it as a list.
                onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, arrayListOf<CountryDataOption>())
            }

            override fun onResponse(response: Response<CountriesQuery.Data>) {
                // Maps each server country into a name and id pair, keeping the server's order. An
                // empty country list still reports NO_ERROR with an empty list.
                response.data?.countries()?.let {
                    val countryOptions = arrayListOf<CountryDataOption>()
                    for (country in it) {
                        countryOptions.add(CountryDataOption(country.name(), country.id()))
                    }
                    onComplete.onRequestResult(ApiCode.NO_ERROR, countryOptions)
                } ?: onComplete.onRequestResult(ApiCode.getApiCodeByString(getErrorCode(response)), "")
            }
        })
    }

    /**
     * Send pending email re-confirmation.
     * @param onComplete Callback
     */
    fun resendEmailConfirmation(onComplete: GraphQLAPIInterface) {
        // This mutation and the cancel mutation below take only a client mutation id, so the
        // server acts on the signed-in user identified by the bearer header.
        val clientMutationData = ClientMutationInput.newBuilder().setClientMutationId("").build()
        val mutation =
            ResendEmailConfirmationMutation.builder().input(clientMutationData).build()
        apolloClient.mutate(mutation)
            .enqueue(object : ApolloCall.Callback<ResendEmailConfirmationMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<ResendEmailConfirmationMutation.Data>) {
                    // The analytics event is tracked only on success, before the callback, in the
                    // same way as in cancelEmailConfirmation.
                    if (response.data != null && !response.hasErrors()) {
                        AnalyticsHelper.trackResendEmailConfirmation()
                        onComplete.onRequestResult(
                            ApiCode.NO_ERROR,
                            ""
                        )
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Cancel pending email confirmation.
     * @param onComplete Callback
     */
    fun cancelEmailConfirmation(onComplete: GraphQLAPIInterface) {
        val clientMutationInput = ClientMutationInput.newBuilder().setClientMutationId("").build()
        val mutation = CancelEmailChangeMutation.builder().input(clientMutationInput).build()
        apolloClient.mutate(mutation)
            .enqueue(object : ApolloCall.Callback<CancelEmailChangeMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<CancelEmailChangeMutation.Data>) {
                    if (response.data != null && !response.hasErrors()) {
                        AnalyticsHelper.trackCancelEmailConfirmation()
                        onComplete.onRequestResult(
                            ApiCode.NO_ERROR,
                            ""
                        )
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Request for an email with password reset token.
     * @param email User email
     * @param onComplete Callback
     */
    fun recoverPassword(email: String, onComplete: GraphQLAPIInterface) {
        val recoverData = RecoverPasswordInput.builder().email(email).clientMutationId("").build()
        val recoverPasswordMutation =
            RecoverPasswordMutation.builder().input(recoverData).build()
        apolloClient.mutate(recoverPasswordMutation)
            .enqueue(object : ApolloCall.Callback<RecoverPasswordMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<RecoverPasswordMutation.Data>) {
                    // No analytics are sent and the result is empty on success, so callers learn
                    // only whether the request was accepted.
                    if (response.data != null && !response.hasErrors()) {
                        onComplete.onRequestResult(
                            ApiCode.NO_ERROR,
                            ""
                        )
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Delete user account.
     * @param password User password
     * @param onComplete Callback
     */
    fun removeAccount(password: String, onComplete: GraphQLAPIInterface) {
        // The password is wrapped in its own input type and sent with no client mutation id,
        // unlike the other mutations.
        val deleteData = Password.builder().setPassword(password).build()
        val deleteMutation = RemoveAccountMutation.builder().input(deleteData).build()
        apolloClient.mutate(deleteMutation)
            .enqueue(object : ApolloCall.Callback<RemoveAccountMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<RemoveAccountMutation.Data>) {
                    if (response.data != null && !response.hasErrors()) {
                        onComplete.onRequestResult(
                            ApiCode.NO_ERROR,
                            ""
                        )
                        // Tracked after the callback has run, as in changePassword.
                        AnalyticsHelper.trackAccountRemoved()
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Update user information.
     * @param userData New user data to update
     * @param onComplete Callback
     */
    fun updateUserData(userData: SignUpData, onComplete: GraphQLAPIInterface) {
        val updateUserData = UpdateUserInput.builder()
        // Each optional field is set only when it differs from its empty value. A string left
        // empty or a number left at 0 is left out of the input, so it cannot be used to clear that
        // field on the server.
        if (userData.email.isNotEmpty()) {
            updateUserData.setEmail(userData.email)
        }
        if (userData.cityID != 0) {
            updateUserData.setCityId(userData.cityID)
        }
        if (userData.countryID != 0) {
            updateUserData.setCountryId(userData.countryID)
        }
        if (userData.name.isNotEmpty()) {
            updateUserData.setName(userData.name)
        }

        // Day, month and year are checked separately. For example, day 15, month 0 and year 1990
        // sends only the day and the year.
        if (userData.day != 0) {
            updateUserData.setDay(userData.day)
        }

        if (userData.month != 0) {
            updateUserData.setMonth(userData.month)
        }

        if (userData.year != 0) {
            updateUserData.setYear(userData.year)
        }

        // The password is always set, whatever its value, unlike the fields above.
        updateUserData.setPassword(userData.password)

        val updateUserInput = updateUserData.setClientMutationId("").build()
        val updateUserMutation = UpdateUserMutation.builder().setInput(updateUserInput).build()
        apolloClient.mutate(updateUserMutation)
            .enqueue(object : ApolloCall.Callback<UpdateUserMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    onComplete.onRequestResult(ApiCode.INTERNAL_ERROR, e.message.toString())
                }

                override fun onResponse(response: Response<UpdateUserMutation.Data>) {
                    if (response.data != null && !response.hasErrors()) {
                        // Builds a fresh profile instead of reusing AuthManager.currentUser. The
                        // avatar and cover comparisons below are therefore made against
                        // UserProfile's defaults, not against the stored user.
                        val userProfile = UserProfile()
                        // If updateUser or user is null, the callback still reports NO_ERROR with
                        // the fresh, default profile.
                        val user = response.data?.updateUser()?.user()
                        AnalyticsHelper.trackUserUpdated()
                        user?.let {
                                val avatarUrl = verifyUrl(it.avatarUrl())
                                if (avatarUrl != userProfile.avatarUrl) {
                                    userProfile.imageChanged = true
                                    userProfile.avatarUrl = avatarUrl
                                }
                                userProfile.birthdate = it.birthdate()
                                userProfile.countryId = it.countryID()
                                userProfile.countryName = it.countryName()
                                userProfile.publicId = it.id()
                                userProfile.userId = it.userID()
                                userProfile.name = it.name()
                            it.verified()?.let { verified ->
                                userProfile.verified = verified
                            }
                                it.passwordDefined()?.let { passwordDefined ->
                                    userProfile.passwordDefined = passwordDefined
                                }
                                userProfile.pendingEmail = it.pendingEmail()
                                it.stateID()?.let { stateId ->
                                    userProfile.stateId = stateId
                                }
                                it.stateInitials()?.let { stateInitials ->
                                    userProfile.stateInitials = stateInitials
                                }
                                it.cityID()?.let { cityId ->
                                    userProfile.cityId = cityId
                                }
                                it.cityName()?.let { cityName ->
                                    userProfile.cityName = cityName
                                }
                                it.email()?.let { email ->
                                    userProfile.email = email
                                }
                            it.cover()?.let { coverData ->
                                val coverUrl = verifyUrl(coverData.fullUrl())
                                // Same cover handling as in getUserData, including the clearing of
                                // session data when the URL differs.
                                if (coverUrl != userProfile.coverUrl) {
                                    userProfile.profileChanged = true
                                    userProfile.coverUrl = coverUrl
                                    userProfile.coverPosition = coverData.coverPosition().toInt()
                                    AuthManager.tokenStore.clearSessionData()
                                }
                            }
                        }
                        // The updated profile is returned, but it is not stored in AuthManager
                        // here. That is left to the caller.
                        onComplete.onRequestResult(ApiCode.NO_ERROR, userProfile)
                    } else {
                        onComplete.onRequestResult(
                            ApiCode.getApiCodeByString(getErrorCode(response)),
                            ""
                        )
                    }
                }
            })
    }

    /**
     * Extract the backend error code for manual error handling
     * @param response Response from backend
     * @return The backend error code if available
     */
    internal fun getErrorCode(response: Response<*>): String {

        // Any failure while extracting the code is caught and turned into the name of
        // INTERNAL_ERROR. This covers a null errors list (parsed as the text "null"), an empty
        // errors list, extensions that are not JSON, and JSON with no "code" key.
        return try {
            // Only the first error is read. Its "extensions" attribute is turned into a string and
            // parsed as JSON, so extensions of {"code": "SOME_CODE"} give "SOME_CODE", and later
            // errors are ignored.
            val errorStringCode = response.errors?.get(0)?.customAttributes?.get("extensions").toString()
            val errorJson = JSONObject(errorStringCode)
            errorJson.getString("code")
        } catch (e: Exception) {
            // Returned as a string so that every caller can pass the result to
            // ApiCode.getApiCodeByString in the same way on both paths.
            ApiCode.INTERNAL_ERROR.name
        }
    }

    /**
     * Verify the URL format. Prepend HTTPS if needed
     * @param url URL string
     * @return Verified URL string
     */
    fun verifyUrl(url: String): String {
        return if (url.startsWith("//")) {
            "$BASE_URL$url"
        } else {
            url
        }
    }

    /**
     * Add new reg id. Currently always throws.
     * @param regIdData reg id data
     * @param onComplete Callback
     */
    fun addRegId(regIdData: RegIDInput, onComplete: GraphQLAPIInterface) {
        RegIdHelper.prepare()
        throw NullPointerException()
    }
}
