package unnamed

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInHelper(
    var listener: SignInListener,
    val clientId: String
) : AuthResultListener {

    private var googleSignInClient: GoogleSignInClient? = null

    /**
     * signIn
     * Tries a silent sign-in first and falls back to the Google sign-in screen.
     *
     * @param activity - the activity that starts the sign-in
     */
    fun signIn(activity: Activity) {
        // Options are built on every call but only used when the client is first created, so the
        // client stays tied to the first activity passed in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        if (googleSignInClient == null) {
            googleSignInClient = GoogleSignIn.getClient(activity, gso)
        }
        // The client is non-null here because it was assigned just above when missing.
        googleSignInClient!!.silentSignIn()
            .addOnCompleteListener { task ->
                handleSignInResult(
                    this@GoogleSignInHelper,
                    activity,
                    task
                )
            }
    }

    /**
     * handleSignInResult
     *
     * @param helper - the helper whose client starts the sign-in screen
     * @param activity - the activity that starts the sign-in screen
     * @param task - the task to handle the response when the Google Sign-In completes
     */
    private fun handleSignInResult(
        helper: GoogleSignInHelper,
        activity: Activity,
        task: Task<GoogleSignInAccount>
    ) {
        // A failed silent sign-in falls back to the interactive screen, whose result comes back
        // through onActivityResult with code 4666.
        if (task.isSuccessful) {
            handleSignInTask(task)
        } else {
            // Set by signIn before the silent sign-in starts, so it is non-null here.
            val signInIntent = helper.googleSignInClient!!.signInIntent
            // 4666 is the request code of the Google sign-in screen
            activity.startActivityForResult(
                signInIntent,
                4666
            )
        }
    }

    /**
     * handleSignInTask
     *
     * @param task - the account task to handle the response
     */
    private fun handleSignInTask(task: Task<GoogleSignInAccount>) {
        // The ApiException status code indicates the detailed failure reason.
        try {
            val account = task.getResult(ApiException::class.java)
            // A null account or missing ID token reaches the listener as null, just like a
            // failure.
            listener.onTokenReceived(account?.idToken)
            println("SignInResult")
        } catch (e: ApiException) {
            println("SignInError ${e.localizedMessage}")
            listener.onTokenReceived(null)
        }
    }

    /**
     * onActivityResult
     *
     * @param requestCode - the code that represents the action
     * @param data - the result of the intent
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so every activity result can be forwarded
        // here.
        if (requestCode == 4666) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInTask(task)
        }
    }

    override fun signOut() {
        // Does nothing if signIn was never called, since the client is only created there.
        googleSignInClient?.signOut()
    }

}
