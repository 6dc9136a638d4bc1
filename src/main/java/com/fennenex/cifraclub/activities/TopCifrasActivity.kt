/*
 * Screen that lists top songs. It starts a load as soon as it is created and keeps the toolbar
 * progress bar visible until the load callback arrives. On success it sets an adapter whose item
 * taps open the chosen song; on failure it shows a message that retries the load when tapped. The
 * flags topCifrasLoaded and cifraClubAPIWaiting are shared by the tap retry and connectivity
 * retry, so a new load starts only when nothing has loaded and no earlier call is waiting.
 * Connectivity callbacks are registered in onResume and removed in onPause; app indexing runs in
 * onStart and is torn down in onStop.
 */
package com.fennenex.cifraclub.Activities

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.cifraclub.Backend.API.CifraClub.Loaders.TopSongsLoader
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SongApiV2Entity
import com.fennenex.cifraclub.Backend.AppIndex.AppIndexingManager
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.Services.ConnectionMonitor
import com.fennenex.utillibrary.IO.HttpRequestManager
import unnamed.Analytics
import unnamed.CollectionElements
import unnamed.ErrorMessages
import unnamed.ShareTextBuilder
import unnamed.SongLauncher
import unnamed.TopSongsAdapter
import unnamed.TopSongsApi

class TopCifrasActivity : BaseActivity(), TopSongsLoader.OnTopSongsLoadedListener, ConnectionMonitor.Listener {

    private var appIndexingManager: AppIndexingManager? = null
    /**
     * Set true only after a successful load and reset only in onCreate; once true, both retry
     * paths stop issuing requests.
     */
    private var topCifrasLoaded: Boolean = false
    /**
     * Set after each request call and cleared at the end of every onTopSongsLoaded, including when
     * the activity is finishing.
     */
    private var cifraClubAPIWaiting: Boolean = false
    private var topCifrasList: RecyclerView? = null
    private var errorTextView: TextView? = null
    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null
    private var isTablet: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topCifrasLoaded = false
        cifraClubAPIWaiting = false

        // Tablets may rotate freely, while other devices are locked to portrait; this is chosen
        // before the layout is inflated.
        isTablet = resources.getBoolean(R.bool.isTablet)

        if (isTablet) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.top_cifras_activity)

        progressBar = findViewById(R.id.toolbar_progress_bar) as ProgressBar
        // Shown from creation until the first load callback hides it.
        progressBar!!.visibility = View.VISIBLE

        // Created here and used without null checks in onStart and onStop, so those depend on
        // onCreate having run first.
        appIndexingManager = AppIndexingManager(this)

        initActionBar()
        loadLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_cifras, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Pairs with the add in onResume, so connectivity retries happen only while the screen is
        // in the foreground.
        ConnectionMonitor.getInstance().removeListener(this)

        super.onPause()
    }

    override fun onResume() {
        ConnectionMonitor.getInstance().addListener(this)

        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        executeAppIndex()
    }

    override fun onStop() {
        // Disconnects and then stops the indexing manager, undoing the index call made in onStart.
        appIndexingManager!!.disconnect()
        appIndexingManager!!.stop()

        super.onStop()
    }

    private fun callLoadByCifraClubAPI() {
        TopSongsApi.loadTopSongs(100, this)
        cifraClubAPIWaiting = true
    }

    private fun executeAppIndex() {
        // Both URIs append the first element of TopSongsApi.getUrlPath(), cast to String, to fixed
        // app and web prefixes. The cast throws if that element is not a String.
        val appUri = Uri.parse("android-app://com.fennenex.cifraclub/http/chords.example/" + (CollectionElements.element(TopSongsApi.getUrlPath()) as String))
        val webUrl = Uri.parse("https://www.chords.example/" + (CollectionElements.element(TopSongsApi.getUrlPath()) as String))
        val description = ShareTextBuilder(ShareTextBuilder.ShareType.TOP_CIFRAS, resources).build(resources)

        appIndexingManager!!.index(appUri, webUrl, description)
    }

    private fun initActionBar() {
        toolbar = findViewById(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    private fun loadLayout() {
        topCifrasList = findViewById(R.id.topCifrasList) as RecyclerView
        topCifrasList!!.layoutManager = LinearLayoutManager(this)

        errorTextView = findViewById(R.id.topCifrasErrorTextView) as TextView

        // The load starts only after the list and error view are found, because the callback
        // writes to both.
        callLoadByCifraClubAPI()
    }

    override fun onTopSongsLoaded(topSongs: ArrayList<SongApiV2Entity>?, error: HttpRequestManager.ErrorCode) {
        // When finishing, no views are touched, but the waiting flag below is still cleared.
        if (!isFinishing) {
            progressBar!!.visibility = View.INVISIBLE

            if (error === HttpRequestManager.ErrorCode.NO_ERROR) {
                topCifrasLoaded = true

                Analytics.trackScreen(this, "Top_Cifras")

                ErrorMessages.showList(errorTextView, topCifrasList)

                val adapter = TopSongsAdapter(this, topSongs)
                adapter.setOnItemClickListener(object : TopSongsAdapter.OnItemClickListener {
                    override fun onItemClick(entity: SongApiV2Entity) {
                        SongLauncher.openSong(this@TopCifrasActivity, entity.url,
                                                entity.name, entity.artist.url, entity.artist.name)
                    }
                })

                topCifrasList!!.adapter = adapter
            } else {
                val errorMessage = ErrorMessages.getMessage(error, this)

                // A null message leaves the error view unchanged and sets no tap retry, so only a
                // connectivity change can reload.
                if (errorMessage != null) {
                    errorTextView!!.text = errorMessage
                    // Tapping the error message retries the load
                    errorTextView!!.setOnClickListener {
                        // Repeated taps while a request is pending, or after a success, do
                        // nothing.
                        if (!topCifrasLoaded && !cifraClubAPIWaiting) {
                            progressBar!!.visibility = View.VISIBLE

                            callLoadByCifraClubAPI()
                        }
                    }

                    ErrorMessages.showError(errorTextView, topCifrasList)
                }
            }
        }

        // Cleared on success, failure or finishing, so a later retry is allowed.
        cifraClubAPIWaiting = false
    }

    override fun onConnectivityChange(connected: Boolean) {
        // For example, a reconnect after a failed load with no request pending starts a new load,
        // while a reconnect after success does nothing.
        if (connected && !topCifrasLoaded && !cifraClubAPIWaiting) {
            progressBar!!.visibility = View.VISIBLE

            callLoadByCifraClubAPI()
        }
    }
}
