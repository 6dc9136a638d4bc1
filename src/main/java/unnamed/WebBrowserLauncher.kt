/*
 * Builds an explicit intent that carries the URL and an external-links flag, then starts the
 * activity from the given context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.activities.WebBrowserActivity

/**
 * Opens [WebBrowserActivity] with the given URL.
 */
object WebBrowserLauncher {

    fun open(context: Context, url: String, hasExternalLinks: Boolean = false) {
        val intent = Intent(context, WebBrowserActivity::class.java).apply {
            // These extra keys have to match the names WebBrowserActivity reads.
            putExtra("URL", url)
            putExtra("externalLinks", hasExternalLinks)
        }
        ContextCompat.startActivity(context, intent, null)
    }
}
