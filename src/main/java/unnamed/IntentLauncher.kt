package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

object IntentLauncher {
    /**
     * Starts an [Intent] in a safe way,
     * avoiding a crash if the [Intent] is incorrect.
     * This function doesn't throw an exception when the [Intent] fails.
     * @param intent [Intent] to be launched in a safe way.
     * @return [Boolean] value informing if the launching was successful or not. */
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    fun startActivitySafely(intent: Intent, activity: Activity): Boolean {
        return try {
            activity.startActivity(intent)

            true
        } catch (e: Exception) {
            // Launch failures are reported only through the return value.
            false
        }
    }

    fun createIntentForUrl(url: String, activity: Activity): Intent? {
        val uri = Uri.parse(url) ?: return null
        val host = uri.authority?.run {
            if (contains("www.")) removePrefix("www.") else removePrefix("m.")
        } ?: return null
        val path = uri.path ?: ""

        // Order matters because the branches use substring checks. The news, store and academy
        // hosts also contain "songsite", so they must be tested before the broad match at the end.
        return when {
            host.contains("songsitenews") || path.contains("/blog/") -> null

            host.contains("songsitestore") -> null

            host.contains("youtube") || host.contains("youtu.be") -> Intent(Intent.ACTION_VIEW, uri)

            host.contains("academy") -> {
                // Every academy host opens the same fixed academy URI, whatever path the link had.
                DeepLinkRouter2.resolveIntent(Uri.parse("https://www.songsite.example/academy/"), activity)
            }

            host.contains("songsite") -> DeepLinkRouter2.resolveIntent(uri, activity)

            else -> null
        }
    }
}
