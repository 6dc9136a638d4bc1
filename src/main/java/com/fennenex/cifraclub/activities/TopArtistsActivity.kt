/*
 * Shows a list of top artists fetched through ApiClient and retries the fetch when the connection
 * returns or the user taps the error text. onCreate fixes the orientation, sets up the toolbar and
 * its progress bar, prepares the list and sends the first request. onTopArtistsLoaded then either
 * fills the list through an adapter or shows an error. The flags topArtistsLoaded and
 * cifraClubAPIWaiting gate every retry, so no new request starts after a success or while one is
 * pending. Connectivity events are received only between onResume and onPause, and app indexing
 * runs between onStart and onStop.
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
import com.fennenex.cifraclub.Backend.API.CifraClub.Loaders.TopArtistsLoader
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.ArtistApiV2Entity
import com.fennenex.cifraclub.Backend.AppIndex.AppIndexingManager
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.Services.ConnectionMonitor
import com.fennenex.utillibrary.IO.HttpRequestManager
import unnamed.Analytics
import unnamed.ApiClient
import unnamed.AppIndexTitle
import unnamed.ArtistNavigator
import unnamed.ErrorMessages
import unnamed.TopArtistsAdapter

class TopArtistsActivity : BaseActivity(), TopArtistsLoader.OnTopArtistsLoadedListener, ConnectionMonitor.Listener {

    /**
     * Read from a boolean resource; it only decides whether the screen orientation is locked.
     */
    private var isTablet = false
    /**
     * Becomes true only after a successful load; once true, no retry path fires again.
     */
    private var topArtistsLoaded = false
    /**
     * True from the moment a request is sent until onTopArtistsLoaded runs; it blocks duplicate
     * requests.
     */
    private var cifraClubAPIWaiting = false

    private var errorTextView: TextView? = null
    private var topArtistList: RecyclerView? = null
    private lateinit var appIndexingManager: AppIndexingManager
    private var toolbar: Toolbar? = null
    private var progressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both flags start false, so retries stay possible until a load succeeds or a request is
        // pending.
        topArtistsLoaded = false
        cifraClubAPIWaiting = false

        isTablet = resources.getBoolean(R.bool.isTablet)

        // Tablets get UNSPECIFIED and may rotate; every other device is locked to portrait.
        requestedOrientation =
                if (isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.top_artists_activity)

        // Created here because onStart, which runs after onCreate, uses it in executeAppIndex.
        appIndexingManager = AppIndexingManager(this)
        // Must run before loadLayout, because the load callback and the retries use progressBar
        // with !!.
        initActionBar()

        loadLayout()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.top_artists, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Removed on pause, so connectivity changes in the background start no request.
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
        // Stops indexing before disconnecting, which mirrors the startIndexing call made in
        // onStart.
        appIndexingManager.stopIndexing()
        appIndexingManager.disconnect()
        super.onStop()
    }

    private fun callLoadByCifraClubAPI() {
        // Asks for 100 artists and passes this activity as the listener, so the result arrives in
        // onTopArtistsLoaded.
        ApiClient.loadTopArtists(100, this)

        cifraClubAPIWaiting = true
    }

    private fun executeAppIndex() {
        // Both URLs are built from the first path returned by getTopArtistsPaths; Kotlin's first()
        // throws if that list is empty.
        val appUrl = Uri.parse("android-app://com.example.songbook/http/songbook.example/${ApiClient.getTopArtistsPaths().first()}")
        val webUrl = Uri.parse("https://www.songbook.example/${ApiClient.getTopArtistsPaths().first()}")

        val tx = AppIndexTitle(
                AppIndexTitle.Type.TOP_ARTISTS,
                resources
        ).build(resources)

        appIndexingManager.startIndexing(appUrl, webUrl, tx)
    }

    private fun initActionBar() {
        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        progressBar = findViewById<View>(R.id.toolbar_progress_bar) as ProgressBar
        progressBar!!.visibility = ProgressBar.VISIBLE
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
    }

    private fun loadLayout() {
        topArtistList = findViewById<View>(R.id.topArtistsList) as RecyclerView
        topArtistList!!.layoutManager = LinearLayoutManager(this)

        errorTextView = findViewById<View>(R.id.topArtistsErrorTextView) as TextView

        callLoadByCifraClubAPI()
    }

    override fun onConnectivityChange(connected: Boolean) {
        // Retries only on a reconnect with nothing loaded and nothing pending. For example, after
        // a failed offline load both flags are false, so the next connected=true starts a new
        // request.
        if (connected && !topArtistsLoaded && !cifraClubAPIWaiting) {
            progressBar!!.visibility = ProgressBar.VISIBLE
            callLoadByCifraClubAPI()
        }
    }

    override fun onTopArtistsLoaded(topArtists: ArrayList<ArtistApiV2Entity>?, error: HttpRequestManager.ErrorCode) {
        // Skips all UI work if the activity is finishing, but the waiting flag below is still
        // cleared.
        if (!isFinishing) {
            progressBar!!.visibility = ProgressBar.INVISIBLE

            if (error == HttpRequestManager.ErrorCode.NO_ERROR) {
                // Set before the adapter is built, so later connectivity events and error taps do
                // nothing.
                topArtistsLoaded = true

                Analytics.trackScreen(this, "Top_Artistas")

                ErrorMessages.hideError(errorTextView, topArtistList)

                val adapter = TopArtistsAdapter(this, topArtists)
                adapter.setOnItemClickListener(object: TopArtistsAdapter.OnItemClickListener {
                    override fun onItemClick(entity: ArtistApiV2Entity) {
                        ArtistNavigator.openArtist(this@TopArtistsActivity, entity.url, entity.name)
                    }
                })

                topArtistList!!.adapter = adapter
            } else {
                // A null message leaves the error view unchanged; only the progress bar is hidden.
                val errorMessage = ErrorMessages.getMessage(error, this)
                if (errorMessage != null) {
                    errorTextView!!.text = errorMessage
                    // Tapping the error message retries the request
                    errorTextView!!.setOnClickListener {
                        // Uses the same guard as onConnectivityChange, so repeated taps while a
                        // request is pending start nothing.
                        if (!topArtistsLoaded && !cifraClubAPIWaiting) {
                            progressBar!!.visibility = ProgressBar.VISIBLE
                            callLoadByCifraClubAPI()
                        }
                    }

                    ErrorMessages.showError(errorTextView, topArtistList)
                }
            }
        }

        // Cleared on every outcome, including error and finishing, so later retry paths are
        // allowed again.
        cifraClubAPIWaiting = false
    }

}
