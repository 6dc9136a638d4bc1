/*
 * Reads the signing certificates of the running package and hashes each one separately; a missing
 * package or an unavailable SHA1 algorithm is swallowed and yields an empty string.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Builds a colon-separated list of the Base64 SHA-1 digests of the app's signing certificates.
 */
object AppSignatureHelper {
    @JvmStatic
    fun getAppSignatureHash(ctx: Context): String {
        // Stays empty when either caught exception occurs, so callers never receive null.
        var result = ""
        try {
            val packageManager = ctx.packageManager
            val signatures =
                packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_SIGNATURES).signatures
            val appSignatures = StringBuilder()
            // One digest instance serves every certificate; digest() resets it, so each hash
            // covers one certificate only.
            val digest = MessageDigest.getInstance("SHA1")
            // A null signatures array is treated as empty, giving an empty result.
            for (signature in signatures.orEmpty()) {
                digest.update(signature.toByteArray())
                val signature = digest.digest()
                appSignatures.append(Base64.encodeToString(signature, Base64.DEFAULT)).append(":")
            }
            // Removes the trailing colon, so two certificates give "A:B" rather than "A:B:".
            if (appSignatures.isNotEmpty()) {
                appSignatures.setLength(appSignatures.length - 1)
            }
            result = appSignatures.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // ignore
        } catch (e: NoSuchAlgorithmException) {
            // ignore
        }

        return result
    }
}
