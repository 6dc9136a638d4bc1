/*
 * Contract that takes an activity's request code, result code and intent, and can sign out.
 */
package unnamed

import android.content.Intent

interface AuthResultListener {
    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )

    fun signOut()
}
