/*
 * Hosts the main screen, where a bottom navigation bar swaps one fragment in the container, keeps
 * a history of tabs for Back, and picks the first tab from intent extras or connectivity. Setting
 * bottomNavigation.selectedItemId invokes the listener, so onNavigationItemSelected is the single
 * path that pushes history and calls showFragment. onCreate installs that listener before
 * handleIntentExtras, so the startup selections it makes show a fragment. The backStack of menu
 * ids is shared by selection, Back handling and saved state, and a NoMail value from the view
 * model's flow opens a register-email dialog.
 */
package com.fennenex.cifraclub.activities

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.alvotia.AlvotiaTrial
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.utillibrary.IO.NetworkConnection
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ActivityNavigationBinding
import unnamed.AcademyFragment
import unnamed.isAtLeast
import unnamed.AnalyticsEvent
import unnamed.AuthAction
import unnamed.Analytics
import unnamed.BackPressHandler
import unnamed.CifraOrigin
import unnamed.ContextHelper
import unnamed.HomeFragment
import unnamed.InterstitialLauncher
import unnamed.MailStatus
import unnamed.MoreFragment
import unnamed.MyListsFragment
import unnamed.MenuItem2.MenuItemType
import unnamed.NoMailRegisteredDialog
import unnamed.SearchFragment
import unnamed.TopArtistLauncher
import unnamed.TopCifrasLauncher
import java.util.Stack

@AndroidEntryPoint
class NavigationActivity : Hilt_NavigationActivity() {

    /**
     * Backs the isAdsEnabled override; it starts true and is public, so other code can turn ads
     * off for this screen.
     */
    var adsEnabled = true
    override fun isAdsEnabled(): Boolean = adsEnabled

    private val viewModel: NavigationViewModel by viewModels()

    /**
     * Returns early when the current fragment has the same class or the given one is already
     * visible, so reselecting a tab does not rebuild it. The commit runs synchronously, so
     * currentFragment and the status bar match right away, and it does not throw if state is
     * already saved.
     */
    fun showFragment(fragment: Fragment) {
        if (currentFragment?.javaClass?.name == fragment.javaClass.name || fragment.isVisible) {
            return
        }
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment)
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .commitNowAllowingStateLoss()

        currentFragment = fragment

        // Academy gets orange; any other fragment gets white on API 23 and above and black below
        // it.
        val color = when {
            fragment is AcademyFragment -> ContextHelper.getColor(this, R.color.c_orange_2)
            isAtLeast(Build.VERSION_CODES.M) -> ContextHelper.getColor(this, R.color.white)
            else -> ContextHelper.getColor(this, R.color.black)
        }
        window.statusBarColor = color
    }

    /**
     * Set only by showFragment and compared by class name, not by instance.
     */
    private var currentFragment: Fragment? = null
    private lateinit var binding: ActivityNavigationBinding
    private val bottomNavigation: BottomNavigationView by lazy { binding.bottomNavigation }
    private var selectedTag: String? = null
    /**
     * Menu ids with the newest on top, each id held at most once; selecting home, search, home
     * leaves [search, home].
     */
    private val backStack: Stack<Int> = Stack()

    /**
     * Ignores every status but NoMail; the dialog's action logs the click and opens login with the
     * REGISTER_EMAIL action.
     */
    private inner class NoMailStatusCollector(private val activity: NavigationActivity) : FlowCollector<MailStatus> {
        override suspend fun emit(mailStatus: MailStatus) {
            if (mailStatus != MailStatus.NoMail) return
            Analytics.trackNoMailStatus()
            NoMailRegisteredDialog.newInstance {
                Analytics.trackRegisterEmailClick()
                CifraClubApp.showLogin(activity, AuthAction.REGISTER_EMAIL)
            }.show(supportFragmentManager, "NoMailRegisteredDialog")
        }
    }

    private fun setObservers() {
        // Collection runs while the activity is started and begins again each time it restarts.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.mailStatus.collect(NoMailStatusCollector(this@NavigationActivity))
            }
        }
    }

    fun setupBottomNavigation() {
        bottomNavigation.apply {
            // A null tint list leaves the menu icons in their own colors instead of tinting them.
            itemIconTintList = null
            setOnItemSelectedListener(this@NavigationActivity::onNavigationItemSelected)
        }
    }

    /**
     * Moves the id to the top of the history, then returns true for the five known tabs so the bar
     * marks the item selected; any other id returns false.
     */
    protected fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (backStack.contains(item.itemId)) {
            backStack.remove(item.itemId)
        }

        backStack.push(item.itemId)
        selectedTag = null

        when (item.itemId) {
            R.id.navigation_home -> {
                showFragment(HomeFragment.newInstance())
                return true
            }

            R.id.navigation_search -> {
                showFragment(SearchFragment.newInstance(this))
                return true
            }

            R.id.navigation_academy -> {
                showFragment(AcademyFragment())
                return true
            }

            R.id.navigation_list -> {
                showFragment(MyListsFragment())
                return true
            }

            R.id.navigation_more -> {
                showFragment(MoreFragment())
                return true
            }
        }
        return false
    }

    /**
     * Takes the first fragment that implements BackPressHandler. With none, or when it returns
     * true, one or zero history entries send the task to the background. Otherwise [home, search]
     * pops to [home], and selecting home reruns onNavigationItemSelected, which removes and pushes
     * home, leaving [home].
     */
    override fun onBackPressed() {
        var fragment = supportFragmentManager.fragments.firstOrNull { it is BackPressHandler } as? BackPressHandler

        // A handler returning false has consumed the back press itself
        if (fragment == null || fragment.onBackPressed()) {
            if (backStack.size <= 1) {
                moveTaskToBack(true)
            } else {
                backStack.pop()
                bottomNavigation.selectedItemId = backStack.peek()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Observers and the listener come before handleIntentExtras, because the tab selections it
        // makes only show fragments once the listener is set.
        setObservers()
        lockOrientationIfNeeded()
        setupBottomNavigation()
        handleIntentExtras()

        AlvotiaTrial.sendEvents()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("homeNavigation")) {
            // Reselects the saved tab through the listener, which shows its fragment and pushes it
            // onto the history again.
            bottomNavigation.selectedItemId = savedInstanceState.getInt("homeNavigation")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the top tab's menu id as an int under "homeNavigation", the same key that intent
        // extras use for a MenuItemType name string.
        outState.putInt("homeNavigation", backStack.peek())
        super.onSaveInstanceState(outState)
    }

    /**
     * Set only from the "fromAppIndexing" extra; otherwise it stays false.
     */
    var fromAppIndexing = false
    private fun handleIntentExtras() {
        val defaultSelection = MenuItemType.HOME
        var initialSelection = defaultSelection
        // Without extras an empty bundle is used, so the online/offline choice still runs.
        val intentExtras = intent.extras ?: Bundle()

        if (intentExtras.containsKey("fromAppIndexing")) {
            fromAppIndexing = intentExtras.getBoolean("fromAppIndexing", false)
        }

        if (intentExtras.containsKey("homeNavigation")) {
            // The extra must be a MenuItemType name, because valueOf throws for any other string.
            // MUSIC_STYLES maps to the More tab.
            initialSelection = MenuItemType.valueOf(intentExtras.getString("homeNavigation")!!)
            when (initialSelection) {
                MenuItemType.ACADEMY -> bottomNavigation.selectedItemId = R.id.navigation_academy
                MenuItemType.MUSIC_STYLES -> bottomNavigation.selectedItemId = R.id.navigation_more
                MenuItemType.MY_LISTS -> bottomNavigation.selectedItemId = R.id.navigation_list
                // Top artists and top cifras open on the Home tab, with the list screen launched
                // on top of it.
                MenuItemType.TOP_ARTISTS -> {
                    bottomNavigation.selectedItemId = R.id.navigation_home
                    val topArtistLauncher = TopArtistLauncher()
                    topArtistLauncher.setOrigin(CifraOrigin.TOP_ARTIST_INTERNAL)
                    topArtistLauncher.launch(this)
                }
                MenuItemType.TOP_CIFRAS -> {
                    bottomNavigation.selectedItemId = R.id.navigation_home
                    val topCifrasLauncher = TopCifrasLauncher()
                    topCifrasLauncher.setOrigin(CifraOrigin.TOP_CIFRAS_INTERNAL)
                    topCifrasLauncher.launch(this)
                }
                else -> bottomNavigation.selectedItemId = R.id.navigation_home
            }
        }
        else if (NetworkConnection.isInternetAvailable(this)) {
            bottomNavigation.selectedItemId = R.id.navigation_home
        }
        else {
            bottomNavigation.selectedItemId = R.id.navigation_list
        }

        // This runs after the tab is chosen, so a "login" extra can override that choice.
        if (intentExtras.containsKey("extraAppIndex")) {
            val extra = intentExtras.getString("extraAppIndex")
            if (extra == MenuItemType.CIFRA_CLUB_PRO.name) {
                InterstitialLauncher(this, null, InterstitialLauncher.Type.BANNER_INTERSTITIAL, AnalyticsEvent.APP_INDEXING).show()
            }
            else if (extra == "login") {
                // initialSelection is still HOME when no "homeNavigation" extra was given or when
                // it named HOME; then login opens over Home, and any other choice switches to My
                // Lists and sets its loading state.
                if (initialSelection == defaultSelection) {
                    bottomNavigation.selectedItemId = R.id.navigation_home
                    openLoginDialog()
                } else {
                    bottomNavigation.selectedItemId = R.id.navigation_list
                    (currentFragment as? MyListsFragment)?.updateLoadingState(true)
                }
            }
        }
    }

    private fun openLoginDialog() {
        CifraClubApp.showLogin(this)
    }

    private fun lockOrientationIfNeeded() {
        // Phones are held in portrait, while tablets keep free rotation.
        if (!ContextHelper.isTablet(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

}
