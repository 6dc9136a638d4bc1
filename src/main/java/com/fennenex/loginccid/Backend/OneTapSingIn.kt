/*
 * Drives Google One Tap sign-in and Facebook token tracking for an activity whose lifecycle it
 * observes from construction. On ON_CREATE it may start a Facebook tracker, and when conditions
 * hold, prepareSignIn builds the client and request. beginSignIn then launches the One Tap UI with
 * request code 11005. The activity routes that result back to handleSignInResult, which hands the
 * Google ID token to AuthManager. AuthManager.isVerified acts as a shared guard, so only one One
 * Tap attempt is launched until a failure resets it.
 */
package com.fennenex.loginccid.Backend

import android.content.Intent
import android.content.IntentSender
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.facebook.AccessToken
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.fennenex.loginccid.Enums.AuthProviderType
import unnamed.AppConfig
import unnamed.AuthManager
import unnamed.SessionManager
import com.fennenex.cifraclub.R
import unnamed.TokenSupplier

class OneTapSingIn(private val activity: AppCompatActivity) : LifecycleObserver {
	private var signInClient: SignInClient? = null
	private var signInRequest: BeginSignInRequest? = null

	private val activityName: String = activity.javaClass.simpleName
	private var sessionManager: SessionManager? = null
	private var facebookTokenTracker: TokenSupplier? = null
	private var enabled: Boolean = true

	init {
		activity.lifecycle.addObserver(this)
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	private fun onCreate() {
		sessionManager = SessionManager.instance()

		if (!enabled) return

		// A tracker is created once and restarted if it has stopped. It signs in to AuthManager
		// whenever the Facebook token changes.
		if (AuthManager.savedProvider != null && AuthManager.savedProvider == AuthProviderType.FACEBOOK) {
			when (facebookTokenTracker) {
				null -> facebookTokenTracker = FacebookTokenTracker()
				else -> {
					if (facebookTokenTracker?.isTracking != true) {
						facebookTokenTracker?.startTracking()
					}
				}
			}
		}

		val isAccountLoginEnabled = AppConfig.holder.config().isAccountLoginEnabled
		val authManager = AuthManager
		// Automatic One Tap runs only outside account-login mode, while a sign-in is in progress
		// and no attempt has been made yet.
		if (!isAccountLoginEnabled && enabled && !authManager.isVerified && authManager.isSigningIn) {
			prepareSignIn()
		}
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	private fun removeObserver() {
		activity.lifecycle.removeObserver(this)
	}

	fun prepareSignIn() {
		val authManager = AuthManager
		if (!authManager.isVerified) {
			signInClient = Identity.getSignInClient(activity)
			// Only accounts already authorized for this app are offered, and the ID token is
			// requested for the googleId server client.
			signInRequest = BeginSignInRequest.builder()
					.setGoogleIdTokenRequestOptions(
							BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
									.setSupported(true)
									// Your server's client ID, not your Android client ID.
									.setServerClientId(authManager.googleId)
									.setFilterByAuthorizedAccounts(true)
									.build()
					).build()

			beginSignIn()
		}
	}

	fun handleSignInResult(data: Intent) {
		signInClient?.also {
			try {
				val credential = it.getSignInCredentialFromIntent(data)
				credential.googleIdToken?.also { googleIdToken ->
					AuthManager.signInWithGoogleToken(googleIdToken)
				}
			} catch (e: ApiException) {
				// Cancellation ends the sign-in flow. Every other API error shows a toast and
				// clears isVerified so another attempt may run.
				when (e.statusCode) {
					CommonStatusCodes.CANCELED -> {
						AuthManager.isSigningIn = false
						AuthManager.resetSigningIn()
					}
					CommonStatusCodes.NETWORK_ERROR -> showSignInError()
					else -> showSignInError()
				}
			}
		}
	}

	private fun beginSignIn() {
		val signInClient = signInClient ?: return
		val signInRequest = signInRequest ?: return

		val authManager = AuthManager
		if (!authManager.isVerified) {
			// This is set before the asynchronous call, so a second beginSignIn in the meantime
			// does nothing. The failure paths below set it back to false.
			authManager.isVerified = true
			signInClient
					.beginSignIn(signInRequest)
					.addOnSuccessListener { result ->
						try {
							activity.startIntentSenderForResult(
									result.pendingIntent.intentSender,
									11005,
									null, 0, 0, 0, null
							)
						} catch (e: IntentSender.SendIntentException) {
							"Couldn't start One Tap UI: ${e.localizedMessage}"
							AuthManager.isVerified = false
						}
					}
					.addOnFailureListener { e ->
						"No saved credentials: ${e.localizedMessage}"
						AuthManager.isVerified = false
					}
		}
	}

	private fun showSignInError() {
		Toast.makeText(activity, activity.resources.getString(R.string.one_tap_sign_in_error), Toast.LENGTH_LONG).show()
		AuthManager.isVerified = false
	}

	private class FacebookTokenTracker : TokenSupplier() {
		override fun onTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
			// Uses the global current token rather than the callback arguments, and does nothing
			// when that token is null.
			AccessToken.getCurrentAccessToken()?.let {
				it.token
				AuthManager.signInWithFacebookToken(it.token)
			}
		}
	}

	companion object
}
