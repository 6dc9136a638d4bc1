/*
 * Runs a search screen with two input paths: typed text, which goes to SearchManager and comes
 * back through the OnSearchResultListener callbacks that fill SearchListAdapter, and audio
 * recognition, which ACRManager drives and whose raw JSON answer onResult reduces to one title and
 * artist. Toolbar events arrive through mToolbarListener, which decides between the text list and
 * the recognition view and checks connectivity, microphone permission and a stored usage count
 * first. Default SharedPreferences hold the usage count and whether the recognition info popup was
 * acknowledged. The isStartedActivity flag is set before leaving for another screen so onResume
 * can restore search mode. Lifecycle calls pause, resume and release the recognition manager.
 */
package com.fennenex.cifraclub.Activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AbsListView
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.acrcloud.rec.sdk.IACRCloudListener
import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.Backend.ACRManager
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.CifraApiV2Entity
import com.fennenex.cifraclub.Backend.API.CifraClub.Objs.ApiModel.SearchItemApiV2Entity
import com.fennenex.cifraclub.Backend.Persistence.CifraDatabase
import com.fennenex.cifraclub.Backend.SearchManager
import com.fennenex.cifraclub.CustomViews.ACRCloudSearchView
import com.fennenex.cifraclub.Frontend.SearchListAdapter
import com.fennenex.cifraclub.Interfaces.OnSearchResultListener
import com.fennenex.cifraclub.Services.ConnectionMonitor
import com.fennenex.utillibrary.CustomViews.SearchToolbar
import com.fennenex.utillibrary.IO.HttpRequestManager
import com.vimeo.stag.generated.Stag

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import unnamed.AnalyticsHelper
import unnamed.BackgroundTask
import unnamed.CifraCache
import unnamed.CrashReporter
import unnamed.ErrorMessageHelper
import unnamed.HistoryRepository
import unnamed.Navigator
import unnamed.PermissionHelper
import unnamed.PurchaseFlow
import unnamed.SearchFilter
import unnamed.SubscriptionManager

/**
 * Views and managers are nullable fields filled in onCreate and then dereferenced with !!, so no
 * listener or lifecycle callback may run before onCreate has bound them.
 */
class SearchActivity : BaseActivity(), OnSearchResultListener, IACRCloudListener, ACRManager.ACRManagerListener {
    /**
     * Read once in onCreate and set to true only after a granted result in
     * onRequestPermissionsResult; nothing shown here sets it back to false.
     */
    private var hasRecordAudioPermission: Boolean = false
    private var listView: ListView? = null
    private var noResultsTextView: TextView? = null
    private var searchToolbar: SearchToolbar? = null
    private var progressBar: ProgressBar? = null
    private var searchManager: SearchManager? = null
    private var adapter: SearchListAdapter? = null
    private var historyCifras: ArrayList<CifraApiV2Entity>? = null
    private var errorToast: Toast? = null
    /**
     * Last text reported by the toolbar; onResume shows history instead of results only when this
     * trims to empty, so it starts as the empty string to get history on first launch.
     */
    private var currentSearch = ""
    /**
     * Set to true just before opening a song or artist screen; onResume consumes it once, making
     * the list visible again and switching the toolbar back to search mode.
     */
    var isStartedActivity: Boolean = false
        private set
    private var isTablet: Boolean = false
    private var searchRootView: RelativeLayout? = null
    private var acrCloudSearchView: ACRCloudSearchView? = null
    private var emptySpaceView: View? = null
    private var cardImage: ImageView? = null
    private var acrPopup: RelativeLayout? = null
    private var acrManager: ACRManager? = null
    private var acrPopupTitle: TextView? = null
    private var acrPopupSubtitle: TextView? = null
    private var acrPopupButton: Button? = null
    private var preferences: SharedPreferences? = null
    private var inputMethodManager: InputMethodManager? = null

    /**
     * Single toolbar listener registered in setupAppBar; it turns text changes into searches and
     * recognition clicks into the permission, limit and popup checks.
     */
    private val mToolbarListener = object : SearchToolbar.Listener {
        override fun onAcrItemClick(acrItemView: View): Boolean {
            return false
        }

        // Each change starts a new search right away with no debounce. The trim lambda removes
        // every char whose code is at most a space, so both sides lose spaces and control
        // characters before they are compared.
        override fun onQueryTextChanged(newText: String) {
            currentSearch = newText
            val text = searchToolbar!!.searchEditTextView.text
            this@SearchActivity.supportInvalidateOptionsMenu()
            this@SearchActivity.performSearch(newText)
            this@SearchActivity.invalidateOptionsMenu()
            // The check is only diagnostic: when the reported text and the edit field differ, both
            // are logged and a synthetic exception is recorded, and the search already started is
            // left alone.
            if (newText.trim { it <= ' ' } != text.toString().trim { it <= ' ' }) {
                CrashReporter.log("EditTextView: " + searchToolbar!!.searchEditTextView.text.toString()  )
                CrashReporter.log("NewText: $newText")
                CrashReporter.logException(Exception("SearchNotMatchWord - NewText != EditText"))
            }
        }
        // The checks run in a fixed order: network first, then a guard so a second tap during
        // recognition does nothing, then permission, then either the subscription or the usage
        // limit.
        override fun onAcrClick() {
            val connectionMonitor = ConnectionMonitor.getInstance()
            if (connectionMonitor.isConnected(this@SearchActivity)) {
                if (acrManager!!.isRecognizing()) {
                    return
                }
                if (hasRecordAudioPermission) {
                    val isACRClickUnlimited = SubscriptionManager.getInstance().isAcrUnlimited()
                    if (isACRClickUnlimited) {
                        this@SearchActivity.showACRSearchView()
                        this@SearchActivity.hideACRPopup()
                    } else {
                        // Only reads the stored count, which defaults to 0. For example, with a
                        // limit of 3, a stored 2 starts recognition, while a stored 3 shows the
                        // Patrocine popup instead.
                        if (preferences!!.getInt("acrIdentifyLimitCountKey", 0) < acrManager!!.getIdentifyLimit()) {
                            this@SearchActivity.showACRSearchView()
                            this@SearchActivity.hideACRPopup()
                        } else {
                            this@SearchActivity.showACRPatrocinePopup()
                        }
                    }
                    // Marks the info popup as seen whenever permission exists, even when the
                    // Patrocine popup is shown, so onResume stops showing the info card.
                    preferences!!.edit().putBoolean("acrPopupUnderstandShowedKey", true).apply()
                } else {
                    // The answer comes back to onRequestPermissionsResult with request code 0.
                    this@SearchActivity.requestPermission()
                }

            } else {
                // One toast is created lazily and reused; calling setText on it each time replaces
                // the message, so repeated taps don't stack toasts.
                val errorMessage = ErrorMessageHelper.getMessage(HttpRequestManager.ErrorCode.NO_INTERNET, this@SearchActivity)
                if (errorMessage != null) {
                    if (errorToast == null) {
                        errorToast = Toast.makeText(this@SearchActivity, errorMessage, Toast.LENGTH_SHORT)
                    }
                    val toastLocal = errorToast
                    toastLocal!!.setText(errorMessage)
                    toastLocal!!.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    toastLocal!!.show()
                }
            }
        }

        // Reacts only to the search opening; a close event does nothing here. Opening cancels any
        // recognition so the text list and the microphone don't run together.
        override fun onSearchStateChanged(isSearchOpened: Boolean) {
            if (isSearchOpened) {
                searchRootView!!.setVisibility(View.VISIBLE)
                searchToolbar!!.showSearchMode()
                acrManager!!.cancel()
                this@SearchActivity.invalidateOptionsMenu()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The access log is written before super.onCreate, so it is recorded even if layout
        // inflation fails later.
        CrashReporter.logWithPriority(Log.INFO, getString(R.string.crashlytics_access_log), SearchActivity::class.java.name)
        super.onCreate(savedInstanceState)
        isTablet = resources.getBoolean(R.bool.isTablet)
        // Tablets follow the sensor while phones are locked to portrait.
        this.requestedOrientation = if (isTablet) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.search)
        AnalyticsHelper.trackScreen(this, "Busca")
        // loading shared layout items
        listView = findViewById<View>(R.id.listView) as ListView
        noResultsTextView = findViewById<View>(R.id.noResults) as TextView
        progressBar = findViewById<View>(R.id.progressBar) as ProgressBar
        val separator = findViewById<View>(R.id.separator)

        // The separator view is hidden on API 21 and above and kept on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            separator.visibility = View.GONE
        }
        // Permission is checked once here; later changes made in system settings are not re-read
        // on resume.
        hasRecordAudioPermission = PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)

        acrPopup = findViewById<View>(R.id.acr_popup) as RelativeLayout
        searchRootView = findViewById<View>(R.id.rootView) as RelativeLayout
        emptySpaceView = searchRootView!!.findViewById(R.id.empty_space)
        cardImage = findViewById<View>(R.id.acr_card_image) as ImageView
        searchToolbar = findViewById<View>(R.id.toolbar) as SearchToolbar
        // setupAppBar needs searchToolbar assigned, and the listener it installs dereferences
        // preferences, acrManager and searchRootView, all of which are set further down this
        // method.
        setupAppBar(searchToolbar!!)

        preferences = PreferenceManager.getDefaultSharedPreferences(this)

        acrPopupTitle = findViewById<View>(R.id.acr_popup_title) as TextView
        acrPopupSubtitle = findViewById<View>(R.id.acr_popup_subtitle) as TextView
        acrPopupButton = findViewById<View>(R.id.acr_popup_button) as Button
        acrCloudSearchView = findViewById<View>(R.id.acr_cloud_view) as ACRCloudSearchView
        // The activity is passed in as the result listener, so results come back through
        // showResult, showNoResult and showErrorMessage.
        searchManager = SearchManager(SearchFilter.Type.ALL, this)
        // The activity is passed in several roles plus the recognition view, and the view is then
        // bound back to the same manager, so both sides must exist before bind.
        acrManager = ACRManager(this, this, acrCloudSearchView!!, this)
        acrCloudSearchView!!.bind(this, acrManager)
        listView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                // hiding keyboard
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && currentFocus != null) {
                    hideKeyboard(view)
                    searchToolbar!!.clearFocus()
                }
            }

            override fun onScroll(view: AbsListView, scrollState: Int, firstVisibleItem: Int, visibleItemCount: Int) {}
        })
        // Created without results; it is attached to listView only inside showHistory's callback,
        // which onResume triggers on first start because currentSearch starts out empty.
        adapter = SearchListAdapter(this, null)
        adapter!!.setListener(object : SearchListAdapter.Listener {
            // Builds the screen payload off the UI thread. Cached JSON for the item's cifra wins
            // over the item itself: the decoded entity keeps the raw JSON if it has none, or takes
            // the nested entity's JSON through setJsonFromCifra when that nested JSON decodes to
            // an entity that has JSON. List id and instrument type come from the list item.
            // Without a cache entry the item's own cifra is used as it is.
            override fun onSongClick(item: SearchItemApiV2Entity) {
                // A Gson with the Stag adapter factory is built per click and captured by the
                // background block.
                val gson = GsonBuilder().registerTypeAdapterFactory(Stag.Factory()).create()
                acrManager!!.cancel()
                isStartedActivity = true
                // Written in the background block and read in the post-execute block; staying null
                // sends the click to the plain URL-based openCifra fallback.
                var intentCifra: CifraApiV2Entity? = null
                val task = BackgroundTask()
                task.doInBackground{
                    val itemCifra = item.cifra
                    if (itemCifra != null){
                        val json = CifraCache().getJson(itemCifra)
                        if (json != null) {
                            intentCifra = gson.fromJson<CifraApiV2Entity>(json, CifraApiV2Entity::class.java)
                            if (intentCifra != null) {
                                if (intentCifra!!.json == null) {
                                    intentCifra!!.json = json
                                } else {
                                    val fullCifraV2Entity = gson.fromJson<CifraApiV2Entity>(intentCifra!!.json, CifraApiV2Entity::class.java)
                                    if (fullCifraV2Entity != null && fullCifraV2Entity.json != null) {
                                        intentCifra!!.setJsonFromCifra(fullCifraV2Entity)
                                    }
                                }
                                intentCifra!!.setIdSongFromList(itemCifra.getIdSongFromList())
                                intentCifra!!.setInstrumentType(itemCifra.getInstrumentType())
                            }
                        } else {
                            intentCifra = itemCifra
                        }
                        // songListId and idAPI always come from the list item, overriding whatever
                        // the cached JSON contained.
                        if (intentCifra != null){
                            intentCifra!!.songListId = itemCifra.songListId
                            intentCifra!!.idAPI = itemCifra.idAPI
                        }
                    }
                }
                task.onPostExecute{
                    if (item.cifra != null && intentCifra != null) {
                        val cifraUrl = intentCifra!!.getSong().getUrl()
                        // Despite its name, cifraArtist holds the song name and cifraSinger the
                        // artist name; openCifra takes them by position in this order.
                        val cifraArtist = intentCifra!!.getSongName()
                        val cifraArtistUrl = intentCifra!!.getArtistUrl()
                        val cifraSinger = intentCifra!!.getArtistName()
                        val trackUrl = intentCifra!!.getUrl()
                        val idFromList = intentCifra!!.getIdSongFromList()
                        Navigator.openCifra(this@SearchActivity, cifraUrl, cifraArtist, cifraArtistUrl, cifraSinger, trackUrl, idFromList, intentCifra, item.cifra!!.songListId)
                    } else {
                        Navigator.openCifra(this@SearchActivity, item.url, item.txt, item.dns, item.art)
                    }
                }
                task.execute()
            }
            // Cancels recognition and sets the return flag, like a song click, but opens the
            // artist straight from the item's dns and txt with no background work.
            override fun onArtistClick(item: SearchItemApiV2Entity) {
                acrManager!!.cancel()
                isStartedActivity = true
                Navigator.openArtist(this@SearchActivity, item.dns, item.txt)
            }

            // Clears the stored history and the in-memory list in the background, then hands the
            // now-empty list back to the adapter and redraws the rows. The null checks are
            // repeated inside because the fields can change before the task runs.
            override fun onClearHistoryClick() {
                if (historyCifras != null && adapter != null) {
                    val task = BackgroundTask()
                    task.doInBackground{
                        if (historyCifras != null && adapter != null) {
                            HistoryRepository.clearHistory()
                            historyCifras!!.clear()
                        }
                    }
                    task.onPostExecute{
                        adapter!!.setHistory(historyCifras)
                        listView!!.invalidateViews()
                    }
                    task.execute()
                }
            }
        })
    }

    public override fun onDestroy() {
        // The recognition manager is released before super.onDestroy, while the activity is still
        // a valid context.
        acrManager!!.release()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Recognition is cancelled before back navigation so it doesn't keep running while the
            // screen closes.
            acrManager!!.cancel()
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        // Pauses recognition and stops listening; onResume only clears the paused state and does
        // not turn listening back on.
        acrManager!!.pause()
        acrManager!!.setListening(false)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 0 matches requestPermission. A grant starts recognition at once and marks the info
        // popup as seen; a denial or an empty result array shows the permission popup. Other codes
        // go to the base class.
        if (requestCode == 0) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AnalyticsHelper.trackPermissionGranted(this, permissions[0])
                hasRecordAudioPermission = true
                hideACRPopup()
                preferences!!.edit().putBoolean("acrPopupUnderstandShowedKey", true).apply()
                showACRSearchView()
            } else {
                showACRPermissionPopup()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        val snackbar = getPermissionMessage()
        snackbar?.d()
    }

    public override fun onResume() {
        super.onResume()

        // History replaces the list only when no query is pending, so results for a typed query
        // survive a trip to another screen.
        if (currentSearch.trim { it <= ' ' }.isEmpty()) {
            showHistory()
        }
        // The info card keeps coming back on every resume until one of the paths that set this key
        // has run.
        if (!preferences!!.getBoolean("acrPopupUnderstandShowedKey", false)) {
            showACRInfoPopup()
        }
        if (isStartedActivity) {
            isStartedActivity = false
            searchRootView!!.visibility = View.VISIBLE
            searchToolbar!!.showSearchMode()
        }
        // The recognition view is made clickable again and the manager leaves its paused state,
        // undoing onPause.
        acrCloudSearchView!!.setClickable(true)
        acrManager!!.setPaused(false)
        // The keyboard stays hidden while recognition runs, so it doesn't cover the recognition
        // view; otherwise it is forced visible for typing.
        if (acrManager!!.isRecognizing()) {
            hideKeyboard(searchRootView!!)
        } else {
            showKeyboard()
        }
    }

    /**
     * Request code 0 must stay in step with the check in onRequestPermissionsResult.
     */
    override fun requestPermission(): Boolean {
        return validateOrRequestPermission(
                arrayOf(Manifest.permission.RECORD_AUDIO),
                R.string.permission_record_audio_rationale,
                0)
    }

    /**
     * The repository answers through a callback that is moved onto the UI thread before it touches
     * the adapter and the list view. This is also where the adapter is first attached to the list.
     */
    override fun showHistory() {
        if (adapter != null) {
            HistoryRepository.getHistory(object : CifraDatabase.ListCallback<CifraApiV2Entity> {
                override fun onLoaded(cifras: ArrayList<CifraApiV2Entity>) {
                    this@SearchActivity.runOnUiThread(object : Runnable {
                        override fun run() {
                            historyCifras = cifras
                            adapter!!.setHistory(historyCifras)
                            listView!!.adapter = adapter
                        }
                    })
                }
            })
        }
    }

    /**
     * Uses the same lazily created, reused toast as the toolbar's offline branch.
     */
    override fun noInternetConnection() {
        val errorMessage = ErrorMessageHelper.getMessage(HttpRequestManager.ErrorCode.NO_INTERNET, this)
        if (errorMessage != null) {
            if (errorToast == null) {
                errorToast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT)
            }
            val toastLocal = errorToast
            toastLocal!!.setText(errorMessage)
            toastLocal!!.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toastLocal!!.show()
        }
    }

    /**
     * Restores the text search UI and stops recognition, the same steps the toolbar takes when
     * search opens.
     */
    override fun errorConnection() {
        searchRootView!!.visibility = View.VISIBLE
        searchToolbar!!.showSearchMode()
        acrManager!!.cancel()
        this@SearchActivity.invalidateOptionsMenu()
    }

    override fun showNoResult() {
        // An empty list clears any earlier results before the no-results label is shown.
        adapter!!.setResults(ArrayList())
        adapter!!.notifyDataSetChanged()
        hideProgressBar()
        noResultsTextView!!.visibility = View.VISIBLE
    }

    private fun setupAppBar(toolbar: SearchToolbar) {
        // The listener is installed before showSearchMode and before the toolbar becomes the
        // support action bar.
        toolbar.setListener(mToolbarListener)
        toolbar.showSearchMode()
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            val backArrowDrawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp)
            // SRC_ATOP tints only the arrow's opaque pixels with the back-arrow color.
            backArrowDrawable!!.setColorFilter(ContextCompat.getColor(this, R.color.arrow_back), PorterDuff.Mode.SRC_ATOP)
            actionBar.setHomeAsUpIndicator(backArrowDrawable)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun hideProgressBar() {
        progressBar!!.visibility = View.GONE
    }

    private fun showProgressBar() {
        progressBar!!.visibility = View.VISIBLE
    }

    private fun hideNoResultsMessage() {
        noResultsTextView!!.visibility = View.GONE
    }

    fun hideKeyboard(view: View) {
        // Sets the window mode so the keyboard stays hidden, then hides any keyboard already open
        // using the given view's window token.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard() {
        // Only changes the window's soft input mode, which Android applies when the window gains
        // input focus; no request is sent to the input method.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    private fun showACRSearchView() {
        // Hides the whole text search area and switches the toolbar to recognition mode before
        // recognition starts.
        searchRootView!!.visibility = View.GONE
        searchToolbar!!.showAcrMode()
        acrManager!!.startRecognition(this)
    }

    private fun hideACRPopup() {
        // The popup and its spacer view are always shown and hidden together.
        acrPopup!!.visibility = View.GONE
        emptySpaceView!!.visibility = View.GONE
    }

    private fun showACRInfoPopup() {
        // The info, Patrocine and permission popups share one card; each sets the tint, the three
        // texts and its own button action. This one is green, and its button dismisses the card
        // and marks it as seen.
        val color = ContextCompat.getColor(this, R.color.acr_card_green)
        cardImage!!.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        acrPopup!!.visibility = View.VISIBLE
        emptySpaceView!!.visibility = View.VISIBLE
        acrPopupTitle!!.text = resources.getString(R.string.acr_popup_title_info)
        acrPopupSubtitle!!.text = resources.getString(R.string.acr_popup_subtitle_info)
        acrPopupButton!!.text = resources.getString(R.string.acr_popup_button_info)
        acrPopupButton!!.setOnClickListener {
            hideACRPopup()
            preferences!!.edit().putBoolean("acrPopupUnderstandShowedKey", true).apply()
        }
    }

    private fun showACRPatrocinePopup() {
        // Red card; its button records a click, hides the card and starts PurchaseFlow from the
        // banner-interstitial source.
        AnalyticsHelper.trackPatrocinePopupShown(this)
        val color = ContextCompat.getColor(this, R.color.acr_card_red)
        cardImage!!.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        acrPopup!!.visibility = View.VISIBLE
        emptySpaceView!!.visibility = View.VISIBLE
        acrPopupTitle!!.text = resources.getString(R.string.acr_popup_title_patrocine)
        acrPopupSubtitle!!.text = resources.getString(R.string.acr_popup_subtitle_patrocine)
        acrPopupButton!!.text = resources.getString(R.string.acr_popup_button_patrocine)
        acrPopupButton!!.setOnClickListener {
            AnalyticsHelper.trackPatrocineClick(this)
            hideACRPopup()
            PurchaseFlow(this, null, PurchaseFlow.Source.BANNER_INTERSTITIAL).start()
        }
    }

    private fun showACRPermissionPopup() {
        // Red card shown after a denied request; its button either opens the app's system settings
        // page or asks for the permission again.
        val color = ContextCompat.getColor(this, R.color.acr_card_red)
        cardImage!!.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
        acrPopup!!.visibility = View.VISIBLE
        emptySpaceView!!.visibility = View.VISIBLE
        acrPopupTitle!!.text = resources.getString(R.string.acr_popup_title_permission)
        acrPopupSubtitle!!.text = resources.getString(R.string.acr_popup_subtitle_permission)
        acrPopupButton!!.text = resources.getString(R.string.acr_popup_button_permission)
        acrPopupButton!!.setOnClickListener {
            hideACRPopup()
            // This card appears only after a denial, so a false rationale here means the system
            // will not show the dialog again and only the settings page can grant it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@SearchActivity, Manifest.permission.RECORD_AUDIO)) { //Permission for 'Do not ask again for this app was checked and the user clicked on the button'
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
            } else {
                requestPermission()
            }
        }
    }

    private fun performSearch(searchText: String) {
        // The spinner is shown before the request; showResult, showNoResult and showErrorMessage
        // each hide it again.
        showProgressBar()
        searchManager?.search(searchText)
    }

    //OnSearchResultListener
    override fun startCifraActvity(cifra: CifraApiV2Entity) {
        // Setting the flag makes onResume restore search mode when the user comes back from the
        // song screen.
        isStartedActivity = true
        Navigator.openCifra(this, cifra.url, cifra.songName, cifra.artistUrl, cifra.artistName, cifra = cifra)
    }

    override fun showResult(result: ArrayList<SearchItemApiV2Entity>) {
        // Both the spinner and the no-results label are hidden before the new rows are shown.
        hideProgressBar()
        hideNoResultsMessage()
        adapter!!.setResults(result)
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Unlike the other toast paths, setText runs only when the toast is reused, since a new toast
     * already carries the message.
     */
    override fun showErrorMessage(code: HttpRequestManager.ErrorCode?) {
        hideProgressBar()
        hideNoResultsMessage()
        val errorMessage = ErrorMessageHelper.getMessage(code, this)
        if (errorMessage != null) {
            if (errorToast == null) {
                errorToast = Toast.makeText(this@SearchActivity, errorMessage, Toast.LENGTH_SHORT)
            } else {
                errorToast!!.setText(errorMessage)
            }
            errorToast!!.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            errorToast!!.show()
        }
    }

    //IACRCloudListener
    override fun onResult(response: String) {
        var title = ""
        var artist = ""
        var result = "\n"
        // Listening stops and the error flag is cleared first, so each response starts from a
        // clean state.
        acrManager!!.stopListening()
        acrManager!!.setError(false)

        var result_present = false
        try {
            val json = JSONObject(response)
            val status = json.getJSONObject("status")
            val code = status.getInt("code")
            // A non-zero status code skips parsing and sets the manager's error flag, which leaves
            // title and artist empty.
            if (code == 0) {
                val metadata = json.getJSONObject("metadata")
                if (metadata.has("music")) {
                    val musics = metadata.getJSONArray("music")
                    // Starting at 0 means a match with score 0 is never chosen, and a tie keeps
                    // the earlier match. For example, scores 70, 90, 90 pick the second entry.
                    // Only the first listed artist of each match is read.
                    var higherScore = 0
                    for (i in 0 until musics.length()) {
                        val match = musics.get(i) as JSONObject
                        val matchTitle = match.getString("title")
                        val artists = match.getJSONArray("artists")
                        val music_artist = artists.get(0) as JSONObject
                        val art_name = music_artist.getString("name")
                        val score = match.getInt("score")
                        if (score > higherScore) {
                            higherScore = score
                            title = matchTitle
                            artist = art_name
                        }
                        result += (i + 1).toString() + ".  Title: " + matchTitle + "    Artist: " + art_name + " score:" + score + "\n"
                    }
                    result_present = true
                    result += "\n\n" + response
                } else {
                    result += "\n\n" + response
                }
            } else {
                acrManager!!.setError(true)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val resultLog = "result: $result"
        if (result_present) {
            AnalyticsHelper.trackAcrEvent(this@SearchActivity, AnalyticsHelper.Event.ACR_SUCCESS)
        } else {
            AnalyticsHelper.trackAcrEvent(this, AnalyticsHelper.Event.ACR_FAIL)
        }
        // Called on every response, even with empty title and artist, so ACRManager always gets a
        // final answer.
        acrManager!!.searchRecognizedSong(this, title, artist)
    }

    /**
     * Volume updates from the recognizer are ignored.
     */
    override fun onVolumeChanged(volume: Double) {
    }

    companion object {
        private val TAG2 = SearchActivity::class.java.simpleName
    }
}
