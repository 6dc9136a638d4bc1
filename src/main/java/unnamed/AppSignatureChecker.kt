/*
 * Compares the app's current signature hash against a list of accepted keys, and recomputes the
 * hash on every read of isSignatureValid.
 */
package unnamed

import android.content.Context

class AppSignatureChecker(
    private val context: Context,
    private val appSignatureKeys: List<String>,
) {

    val isSignatureValid: Boolean
        get() = checkSignature()

    private fun checkSignature(): Boolean {
        try {
            val appSignatureKey = AppSignatureHelper.getAppSignatureHash(context)
            // The match is an exact string comparison against any accepted key, so an empty key
            // list marks every signature invalid.
            val isSignatureValid = appSignatureKeys.any { it == appSignatureKey }
            if (!isSignatureValid) {
                val logger = Logger2.getInstance()
                logger.info("App Signature: $appSignatureKey")
                logger.error(Exception("Invalid App Signature!"))
            }
            return isSignatureValid
        } catch (ex: Exception) {
            Logger2.getInstance().error(ex)
        }

        return true
    }
}
