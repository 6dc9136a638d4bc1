/*
 * Runs Sign in with Apple by showing an AppleAuthFragment, which passes its SignInResult to the
 * supplied callback. launchAuthentication builds a new AuthenticationAttempt and shows a fresh
 * fragment under the given tag. AuthenticationAttempt holds the authorize URL, the redirect URI
 * and a state value, and it is Parcelable, writing and reading those three strings in the same
 * order.
 */
package com.fennenex.loginccid.Backend.ExternalAuthProviders.LoginApple

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import java.util.UUID
import unnamed.AppleAuthFragment
import unnamed.RequestCallback
import unnamed.RequestCallbackAdapter
import unnamed.SignInConfiguration
import unnamed.SignInResult

/**
 * Provides a simple way to Start Sign in with Apple flow and retrieves its result.
 *
 * Example:
 * ```
 * SignInWithAppleService(supportFragmentManager, fragmentTag, configuration, callback).launchAuthentication()
 * ```
 *
 * Providing a callback for completion is mandatory. It receives the [SignInResult] of the flow.
 *
 * An existing fragment found under the given tag gets the callback attached again.
 */
class SignInWithAppleService (
    private val fragmentManager: FragmentManager,
    private val fragmentTag: String,
    private val configuration: SignInConfiguration,
    private val callback: (SignInResult) -> Unit
) {
    init {
        // as? gives null when the tag is unused or holds another fragment type, and then nothing
        // is attached.
        val fragment = fragmentManager.findFragmentByTag(fragmentTag) as? AppleAuthFragment
        fragment?.setCallback(callback)
    }

    /**
     * Converts a RequestCallback into the function form through RequestCallbackAdapter.
     */
    constructor(fragmentManager: FragmentManager, fragmentTag: String,
                configuration: SignInConfiguration, callback: RequestCallback)
            : this(fragmentManager, fragmentTag, configuration, RequestCallbackAdapter.adapt(callback))

    /**
     * Each call creates a new attempt, and with it a new random state.
     */
    fun launchAuthentication() {
        val fragment = AppleAuthFragment.newInstance(AuthenticationAttempt.createAttempt(configuration))
        fragment.setCallback(callback)
        fragment.show(fragmentManager, fragmentTag)
    }

    data class AuthenticationAttempt(
        val authenticationUri: String,
        val redirectUri: String,
        val state: String
    ): Parcelable {

        // Missing values read from the parcel fall back to "invalid"
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "invalid",
            parcel.readString() ?: "invalid",
            parcel.readString() ?: "invalid"
        )

        /**
         * The write order must match the read order in the parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(authenticationUri)
            parcel.writeString(redirectUri)
            parcel.writeString(state)
        }

        /**
         * No file descriptors are stored, so no flags are reported.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives Android the static CREATOR field it looks for when it
         * rebuilds the Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<AuthenticationAttempt> {
            /**
             * state defaults to a random UUID; a fixed value can be passed instead.
             */
            fun createAttempt(configuration: SignInConfiguration,
                              state: String = UUID.randomUUID().toString()): AuthenticationAttempt {
                val authenticationUriBuilder = Uri.parse("https://appleid.apple.com/auth/authorize").buildUpon()
                // form_post asks for the result to come back as a form POST to the redirect URI,
                // not as query parameters.
                authenticationUriBuilder.appendQueryParameter("response_mode", "form_post")
                authenticationUriBuilder.appendQueryParameter("response_type", configuration.responseType)
                authenticationUriBuilder.appendQueryParameter("client_id", configuration.clientId)
                authenticationUriBuilder.appendQueryParameter("redirect_uri", configuration.redirectUri)
                authenticationUriBuilder.appendQueryParameter("scope", configuration.scope)
                authenticationUriBuilder.appendQueryParameter("state", state)
                // Gives an authorize URL ending in
                // ?response_mode=form_post&response_type=…&client_id=…&redirect_uri=…&scope=…&state=<uuid>,
                // with each value URL-encoded by the builder.
                return AuthenticationAttempt(authenticationUriBuilder.build().toString(), configuration.redirectUri, state)
            }

            override fun createFromParcel(parcel: Parcel): AuthenticationAttempt {
                return AuthenticationAttempt(parcel)
            }

            /**
             * Required by Parcelable.Creator; the slots start as null.
             */
            override fun newArray(size: Int): Array<AuthenticationAttempt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
