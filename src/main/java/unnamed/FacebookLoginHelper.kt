/*
 * Wraps the Facebook SDK login so a caller gets one callback with an access token, or null on
 * cancel or error. The constructor registers that callback on the shared LoginManager through its
 * own CallbackManager. The host activity must forward onActivityResult here, or the outcome is
 * never delivered.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLoginHelper(private var listener: LoginCallback) : AuthResultListener {

    private var callbackManager: CallbackManager

    init {
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                println("FacebookLogin success")
                listener.onTokenResult(result.accessToken)
            }

            override fun onCancel() {
                println("FacebookLogin onCancel")
                listener.onTokenResult(null)
            }

            override fun onError(exception: FacebookException) {
                println("FacebookLogin onError $exception")
                listener.onTokenResult(null)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun signOut() {
        LoginManager.getInstance().logOut()
    }

    fun login(activity: Activity) {
        // Logging out first clears any earlier session, so each call starts a fresh login.
        LoginManager.getInstance().logOut()
        // regIDInput must be set on the session, or the !! throws before login begins.
        LoginManager
                .getInstance()
                .logIn(activity, AppSession.getInstance().regIDInput!!.facebookPermissions)
    }

    interface LoginCallback {
        fun onTokenResult(token: AccessToken?)
    }
}
