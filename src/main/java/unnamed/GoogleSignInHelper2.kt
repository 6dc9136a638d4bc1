/*
 * Signs a user in with Google for the read-only YouTube scope, then looks up the user's YouTube
 * channel ids and posts the first one to SubscriptionManager. Sign-in results must be routed
 * through onActivityResult under signInRequestCode. handleSignInResult then stores the account,
 * starts the lookup, refreshes the offer cache and revokes access. If the lookup needs user
 * consent, its recovery intent comes back under reauthRequestCode, and the lookup is retried with
 * the stored account.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.fennenex.cifraclubpatrocine.Activities.BannerPatrocineInterstitial

class GoogleSignInHelper2(private val activity: Activity) {
    private val signInRequestCode = 8666
    private val reauthRequestCode = 9666
    private val noAccountResult = -1

    /**
     * This keeps the last successful account. A failed sign-in leaves the previous value, and the
     * reauth path reuses it.
     */
    private var signedInAccount : GoogleSignInAccount? = null

    private val signInClient : GoogleSignInClient

    /**
     * These options request default sign-in plus email and the read-only YouTube scope; the
     * credential in requestYoutubeAccess asks for the same scope.
     */
    init {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(Scope("https://www.googleapis.com/auth/youtube.readonly"))
                .requestEmail()
                .build()

        signInClient = GoogleSignIn.getClient(activity, options)
    }

    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            signedInAccount = completedTask.getResult(ApiException::class.java)

            requestYoutubeAccess(signedInAccount)
            println("SignInResult")
        } catch (e: ApiException) {
            println("SignInError ${e.localizedMessage}")
        }

        // This runs after both success and failure, since it sits outside the try.
        SubscriptionManager2.offerCache.refresh()

        // Access is revoked on every result, after the lookup has been started.
        signOut()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(requestCode == signInRequestCode) {
            // A result with null data is dropped without calling handleSignInResult.
            if(data != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInResult(task)
            }
        } else if(requestCode == reauthRequestCode) {
            val account = signedInAccount

            // -1 is the value of Activity.RESULT_OK, so the lookup is retried only when the
            // consent screen reports success.
            if(account != null && resultCode == noAccountResult) {
                requestYoutubeAccess(account)
            }
        }
    }

    fun signOut() {
        signInClient.revokeAccess()
    }

    fun requestYoutubeAccess(account : GoogleSignInAccount?) {
        if(account != null) {
            val credential = GoogleAccountCredential.usingOAuth2(activity,
                    setOf<String>("https://www.googleapis.com/auth/youtube.readonly"))
            credential.selectedAccount = account.account

            // The app name from BannerPatrocineInterstitial is passed to ChannelIdFetcher as the
            // purchase origin.
            val purchaseOrigin = BannerPatrocineInterstitial.getAppName(activity)

            ChannelIdFetcher(credential, purchaseOrigin, object : ChannelIdFetcher.ChannelIdCallback {
                override fun onRequestComplete(ids: MutableList<String?>?, exception: UserRecoverableAuthIOException?) {
                    // Only the first id is posted, and a null first id is sent as an empty string.
                    if (ids != null && ids.isNotEmpty()) {
                        // The outcome of the upload is not used
                        SubscriptionManager.getInstance().postYoutubeId(ids[0].orEmpty()) { _: Boolean, _: Exception? -> }
                    } else if(exception != null) {
                        // A consent error launches its recovery intent, and the result returns to
                        // onActivityResult under reauthRequestCode.
                        activity.startActivityForResult(exception.intent, reauthRequestCode)
                    }
                }
            }).execute()
        }
    }

    public interface Callback2

    companion object
}
