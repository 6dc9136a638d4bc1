/*
 * Runs the home screen with its bottom navigation tabs. onCreate builds one instance of each tab
 * fragment, and openFragment swaps them into the container. Leaving a tab pushes its id onto
 * bottomNavigationStack, and onBackPressed pops that id to walk back through visited tabs. Intent
 * extras can choose the first screen and open a sub-screen under a tab. A connectivity listener is
 * registered only between onResume and onPause, and it refreshes the home banners once the device
 * is back online.
 */
package com.fennenex.cifraclub.Activities

import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.fennenex.cifraclub.Backend.UniqueRegisterStack
import com.fennenex.cifraclub.Fragments.GenresFragment
import com.fennenex.cifraclub.Fragments.HomeFragment
import com.fennenex.cifraclub.Fragments.MoreFragment
import com.fennenex.cifraclub.Fragments.MyListsFragment
import com.fennenex.cifraclub.Fragments.SearchFragment
import com.fennenex.cifraclub.Fragments.TopArtistsFragment
import com.fennenex.cifraclub.Fragments.TopCifrasFragment
import com.fennenex.cifraclub.Fragments.VideoLessonsFragment
import com.fennenex.cifraclub.Interfaces.VideoLessonsFragmentListener
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.Services.ConnectionMonitor
import com.fennenex.utillibrary.IO.NetworkConnection
import unnamed.IntentConnector.HomeNavigation

class HomeActivity : BaseActivity(), BottomNavigationView.OnNavigationItemSelectedListener, DrawerLayout.DrawerListener, VideoLessonsFragmentListener, ConnectionMonitor.Listener {
    lateinit var homeFragment: HomeFragment
    lateinit var myListsFragment: MyListsFragment
    lateinit var searchFragment: SearchFragment
    lateinit var learnFragment: VideoLessonsFragment
    lateinit var moreFragment: MoreFragment
    lateinit var drawerLayout: DrawerLayout
    var navigationView: BottomNavigationView? = null
    var currentNavigation: Fragment? = null
    var fromAppIndexing = false
    var onBackBeingPressed = false
    /**
     * Marks that no tab has been chosen yet; saveBottomNavigationId turns it into the home id
     * before pushing.
     */
    private val homeNavigationWhenNotSetted = -1
    private val homeNavigationId = R.id.navigation_home
    /**
     * Holds the ids of tabs the user left, in order; onBackPressed pops from it.
     */
    private val bottomNavigationStack = UniqueRegisterStack()
    private var currentNavigationId = homeNavigationWhenNotSetted
    /**
     * Starts as true so the first onResume does not force a banner refresh.
     */
    private var lastConnectivityWasOnline = true


    //region ::::::::Overrides::::::::

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Reselecting the current tab changes nothing.
        if (currentNavigationId != item.itemId) {
            // During back handling the popped id must not be pushed again, or back would bounce
            // between two tabs. Example: home, then list, then learn gives stack [home, list];
            // going back from learn selects list without pushing learn.
            if (!onBackBeingPressed) {
                saveBottomNavigationId(currentNavigationId)
                // Drops the destination tab from the stack, so going back never leads to the tab
                // already shown.
                bottomNavigationStack.remove(item.itemId)
            }
            currentNavigationId = item.itemId
            setupCurrentNavigationItem(currentNavigationId)
        }
        return true
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

    override fun onDrawerOpened(drawerView: View) {
        // Only the drawer tagged "right_menu" is handled. It is unlocked while open so it can be
        // swiped shut.
        if (drawerView.tag == "right_menu") {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT)
        }
    }

    override fun onDrawerClosed(drawerView: View) {
        if (drawerView.tag == "right_menu") {
            // Relocked closed so it cannot be swiped open; openDrawerLayout is the way to open it.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT)
            // Tells the video lessons fragment only when it is the screen shown.
            if (currentNavigation != null && currentNavigation === learnFragment) {
                learnFragment.onRightMenuClosed()
            }
        }
    }

    override fun onDrawerStateChanged(newState: Int) {}
    override fun onSpinnerFilterSelected(pos: Int) {
        drawerLayout.closeDrawers()
    }

    override fun onPause() {
        // Pairs with addListener in onResume, so connectivity callbacks arrive only while resumed.
        ConnectionMonitor.getInstance().removeListener(this)
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey("homeNavigation")) {
            // Reopens the saved tab. A saved -1 matches no case in setupCurrentNavigationItem, so
            // nothing is opened.
            currentNavigationId = savedInstanceState.getInt("homeNavigation")
            setupCurrentNavigationItem(currentNavigationId)
        }
    }

    override fun onResume() {
        super.onResume()

        ConnectionMonitor.getInstance().addListener(this)

        // If the last known state was offline, the banners are refreshed and connectivity is
        // checked again. If the device is still offline the flag stays false, so the next resume
        // retries.
        if (!lastConnectivityWasOnline) {
            homeBannersForceRefresh()
            lastConnectivityWasOnline = NetworkConnection.isInternetAvailable(this)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Saves -1 if no tab was ever selected.
        savedInstanceState.putInt("homeNavigation", currentNavigationId)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun removeBanners() {
        super.removeBanners()
        // The home fragment may not be attached, for example while another tab is shown.
        if (homeFragment.isAdded) {
            homeFragment.removeBanners()
        }
    }

    fun saveBottomNavigationId(navigationItemId: Int) {
        // The unset id is stored as the home item
        if (navigationItemId == homeNavigationWhenNotSetted) {
            bottomNavigationStack.push(homeNavigationId)
        } else {
            bottomNavigationStack.push(navigationItemId)
        }
    }

    private fun setNavigationItemSelected(id: Int) {
        // Setting selectedItemId fires onNavigationItemSelected, which opens the fragment and
        // updates the stack.
        navigationView!!.selectedItemId = id
    }

    private fun setupCurrentNavigationItem(id: Int) {
        // Ids not listed here open nothing.
        when (id) {
            R.id.navigation_home -> {
                openFragment(homeFragment)
            }
            R.id.navigation_list -> {
                openFragment(myListsFragment)
            }
            R.id.learn -> {
                openFragment(learnFragment)
            }
            R.id.navigation_search -> {
                openFragment(searchFragment)
            }
            R.id.more -> {
                openFragment(moreFragment)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.home_layout)

        val extras = intent.extras
        navigationView = findViewById(R.id.navigationView)
        // A null tint list shows the icons in their own colors.
        navigationView!!.itemIconTintList = null
        navigationView!!.setOnNavigationItemSelectedListener(this)
        // Each tab fragment is created once here and reused on every switch.
        homeFragment = HomeFragment.newInstance(this)
        myListsFragment = MyListsFragment.newInstance(resources)
        learnFragment = VideoLessonsFragment.newInstance(resources, this)
        searchFragment = SearchFragment.newInstance()
        moreFragment = MoreFragment.newInstance()
        drawerLayout = findViewById<View>(R.id.drawer_layout) as DrawerLayout
        drawerLayout.addDrawerListener(this)
        // All drawers start locked closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (extras != null) {
            if (extras.containsKey("fromAppIndexing")) {
                fromAppIndexing = extras.getBoolean("fromAppIndexing", false)
            }
            if (extras.containsKey("homeNavigation")) {
                // valueOf throws if the string names no constant, and !! throws if it is missing.
                val indexingNavigation = HomeNavigation.valueOf(extras.getString("homeNavigation")!!)
                when (indexingNavigation) {
                    HomeNavigation.TOP_ARTISTS -> {
                        // Selecting the More tab first opens moreFragment through the listener.
                        // The chosen sub-screen then replaces it, while More stays highlighted.
                        setNavigationItemSelected(R.id.more)
                        openFragment(TopArtistsFragment.newInstance())
                    }
                    HomeNavigation.TOP_CIFRAS -> {
                        setNavigationItemSelected(R.id.more)
                        openFragment(TopCifrasFragment.newInstance())
                    }
                    HomeNavigation.MUSIC_STYLES -> {
                        setNavigationItemSelected(R.id.more)
                        openFragment(GenresFragment.newInstance())
                    }
                    HomeNavigation.MY_LISTS -> {
                        setNavigationItemSelected(R.id.navigation_list)
                        openFragment(myListsFragment)
                    }
                    HomeNavigation.VIDEOLESSONS -> {
                        setNavigationItemSelected(R.id.learn)
                        openFragment(learnFragment)
                    }
                    else -> openFragment(homeFragment)
                }
            } else {
                openFragment(homeFragment)
            }
            // Only the two values checked below have an effect.
            if (extras.containsKey("extraAppIndexParamKey")) {
                val indexingParam = extras.getString("extraAppIndexParamKey")
                if (indexingParam == HomeNavigation.CIFRA_CLUB_PRO.name) {
                    openCifraClubProInterstitial()
                } else if (indexingParam == "login") {
                    (currentNavigation as MyListsFragment).showLogin(true)
                }
            }
        } else {
            openFragment(homeFragment)
        }
        requestPermission()
    }

    override fun onBackPressed() {
        // Stops onNavigationItemSelected from pushing the id popped below.
        onBackBeingPressed = true
        if (currentNavigation != null) {
            // When the tracked fragment is not visible, the back press gets default handling. An
            // activity opened from app indexing is finished instead.
            if (!currentNavigation!!.isVisible) {
                if (fromAppIndexing) {
                    finish()
                } else {
                    super.onBackPressed()
                }
            } else {
                if (bottomNavigationStack.isEmpty()) {
                    // With no tab history left, the task goes to the background rather than being
                    // finished.
                    moveTaskToBack(true)
                } else {
                    val `object` = bottomNavigationStack.pop()
                    setNavigationItemSelected(`object`!!)
                }
            }
        }
        // Reset so later tab taps push onto the stack again.
        onBackBeingPressed = false
    }
    //endregion

    /**
     * Opens a fragment
     *
     * @param f
     * is the fragment to be openned
     */
    private fun openFragment(f: Fragment) {
        // A fragment already visible is not committed again.
        if (!f.isVisible) {
            val ft = supportFragmentManager.beginTransaction()
            ft.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment)
            ft.replace(R.id.container, f)
            // Each switch is added to the fragment back stack.
            ft.addToBackStack(null)
            ft.commit()
            // Tracks the last fragment opened, whether or not it is a tab.
            currentNavigation = f
        }
    }

    /**
     * Toggles the right drawer.
     */
    override fun openDrawerLayout() {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT)
        } else {
            drawerLayout.openDrawer(Gravity.RIGHT)
        }
    }

    override fun onConnectivityChange(connected: Boolean) {
        // Recorded so onResume knows whether a refresh is still pending.
        lastConnectivityWasOnline = connected
        if (connected) homeBannersForceRefresh()
    }

    private fun homeBannersForceRefresh() {
        // Refreshes only when the home fragment is attached; otherwise the call does nothing.
        if (homeFragment.isAdded) {
            homeFragment.forceRefreshBanners()
        }

    }
}
