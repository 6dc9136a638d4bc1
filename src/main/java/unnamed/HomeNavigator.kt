package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.fennenex.cifraclub.activities.NavigationActivity

/**
 * Opens the main shell (NavigationActivity) on a tab (extra "homeNavigation", a MenuItemType
 * name) and an optional sub-screen over it (extra "extraAppIndex": "login" or a MenuItemType name).
 * A second start within DEBOUNCE_MILLIS of the last one is dropped unless withBypassDebounce(true).
 */
open class HomeNavigator {
    /** The tab to show, a MenuItemType name; null keeps the shell's own choice. */
    var type: String? = null
    private var subScreen: String? = null
    private var fromAppIndexing = false
    private var bypassDebounce = false
    private var clearTask = false
    private var clearTop = false

    fun withSection(section: String) = apply { type = section }

    fun withSubScreen(screen: String) = apply { subScreen = screen }

    fun withFromAppIndexing(fromAppIndexing: Boolean) = apply { this.fromAppIndexing = fromAppIndexing }

    fun withBypassDebounce(bypass: Boolean) = apply { bypassDebounce = bypass }

    /** The shell becomes the task's only screen. */
    fun setFirst(first: Boolean) = apply { clearTask = first }

    fun setClearTask(clear: Boolean) = apply { clearTask = clear }

    fun setClearTop(clear: Boolean) = apply { clearTop = clear }

    fun intent(context: Context): Intent = Intent(context, NavigationActivity::class.java).apply {
        this@HomeNavigator.type?.let { putExtra("homeNavigation", it) }
        subScreen?.let { putExtra("extraAppIndex", it) }
        putExtra("fromAppIndexing", fromAppIndexing)
        if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (clearTop) addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun start(context: Context) {
        val now = SystemClock.elapsedRealtime()
        val last = lastStart
        if (!bypassDebounce && last != null && now - last < DEBOUNCE_MILLIS) return
        lastStart = now
        context.startActivity(intent(context))
    }

    companion object {
        const val DEBOUNCE_MILLIS = 500L
        private var lastStart: Long? = null
    }
}

/** The shell as the launcher opens it: setFlag(true) makes it the task's only screen. */
class NavigationBuilder : HomeNavigator() {
    fun setFlag(first: Boolean) = apply { setFirst(first) }
}

/** The shell on its default tab, as onboarding opens it. */
class NavigationIntent : HomeNavigator()

/** The shell on a given tab (a MenuItemType name). */
class MenuNavigator : HomeNavigator() {
    fun setDestination(destination: String) = apply { withSection(destination) }
}

/** The shell opened for a site section (a MenuItemType name) and sub-screen, as site links route them. */
class UrlReferenceLauncher : HomeNavigator() {
    fun withUrlReference(section: String) = apply { withSection(section) }

    fun withScreen(screen: String) = apply { withSubScreen(screen) }
}
