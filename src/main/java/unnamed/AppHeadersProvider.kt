/*
 * Builds request headers from the app version, Android SDK level and device language, and adds an
 * account-hold flag read from preferences.
 */
package unnamed

import android.os.Build
import java.util.Locale

class AppHeadersProvider(private val appSharedPref: AppSharedPreferences) : HeaderProvider {
    override fun getHeaders(): Map<String, String> {
        val headers = mutableMapOf(
            "versao_app" to "2.7.21",
            "versao_os" to Build.VERSION.SDK_INT.toString(),
            "idioma_aparelho" to Locale.getDefault().language
        )

        // The status key is absent, not empty, when the account is not on hold.
        if (isAccountOnHold()) {
            headers["rtdn_status"] = "account_hold"
        }

        return headers
    }

    fun isAccountOnHold() = appSharedPref.isAccountOnHold()
}
