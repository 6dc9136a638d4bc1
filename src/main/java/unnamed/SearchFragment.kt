/*
 * Runs a search screen that sends typed queries to SearchPresenter, lists results or stored
 * history through SearchAdapter, and starts audio song recognition through AcrCloudManager from
 * the toolbar. Text changes reach searchFor via toolbarListener, and the presenter answers through
 * the overridden callbacks, which switch the progress bar, list, status message and banner.
 * Recognition results arrive in onAcrResult, which picks the best-scoring match and passes its
 * title and artist back to the manager for a lyrics lookup; found songs open through onCifraFound.
 * Banners appear only while subscriptionManager reports the user as unregistered, and a
 * registration listener turns ads on or off in the adapter. onCreateView binds the views and
 * managers, and the callbacks that dereference them with !! depend on it having run.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.gson.GsonBuilder
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.activities.BaseActivity
import com.fennenex.cifraclub.customViews.ACRCloudSearchView
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.fragments.SearchViewModel
import com.fennenex.cifraclub.services.ConnectionMonitor
import com.fennenex.cifraclubads.presentation.BannerView
import com.fennenex.utillibrary.CustomViews.SearchToolbar
import com.fennenex.utillibrary.IO.HttpRequestManager
import com.vimeo.stag.generated.Stag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import org.json.JSONException
import org.json.JSONObject

class SearchFragment : HiltFragment(), RequestCallback2, AcrCloudListener, AcrCloudManager.ResultListener {

    companion object {
        /**
         * resultListener is set on the instance rather than through arguments, so a fragment that
         * the system recreates with the no-argument constructor has none.
         */
        fun newInstance(listener: ViewGroupConsumer): SearchFragment {
            return SearchFragment().apply {
                resultListener = listener
            }
        }
    }

    private val viewModel: SearchViewModel by viewModels()

    /**
     * Cached RECORD_AUDIO grant, read in onCreateView and updated when onAcrClick asks for the
     * permission.
     */
    private var hasRecordPermission: Boolean = false
    /**
     * Kept so onResume can tell whether the pro dialog is on screen and, if it is, skip opening
     * the keyboard.
     */
    private var acrProDialog: ACRProDialog? = null

    /**
     * Captured in onCreateView so callbacks and background work can reach the host; both are
     * lateinit, so any use before onCreateView throws.
     */
    private lateinit var requiredActivity: FragmentActivity
    private lateinit var requiredContext: Context

    /**
     * Assigned by initBannerLoader from onCreateView; showBanner calls it directly, so showBanner
     * must not run before then.
     */
    private lateinit var bannerLoader: BannerLoader
    /**
     * Never assigned inside this class, so it must be set before onCreateView, which reads
     * isRegistered() and hands it to the recognition view.
     */
    lateinit var subscriptionManager: SubscriptionManager
    /**
     * Assigned in registerSubscriptionListener; onViewCreated and onDestroy check isInitialized
     * before removing it, because removal needs an existing listener.
     */
    private lateinit var isRegisteredListener: SubscriptionManager.SubscriptionListener

    /**
     * IO-dispatched scope that onResume uses to read popup preferences; SupervisorJob keeps one
     * failed launch from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Receives the fragment's root view when a search banner loads for an unregistered user.
     */
    private var resultListener: ViewGroupConsumer? = null
    /**
     * Last query typed. onCreateView resets it to null, and onResume treats null or blank as a
     * request to show history.
     */
    private var searchText: String? = ""

    private var searchBanner: BannerView? = null

    private var listView: ListView? = null

    private var progressBar: ProgressBar? = null

    private var acrCardImage: ImageView? = null
    private var statusMessage: TextView? = null

    private var acrCloudView: ACRCloudSearchView? = null

    private var acrPopup: RelativeLayout? = null

    private var acrPopupTitle: TextView? = null
    private var acrPopupSubtitle: TextView? = null

    private var acrPopupButton: Button? = null

    /**
     * History entries loaded by onLoadingFinished; updateListVisibility dereferences it, so it has
     * to be loaded first.
     */
    private var cifras: ArrayList<CifraApiV2Entity>? = null

    private var emptySpace: View? = null

    private var rootView: RelativeLayout? = null

    /**
     * Number of times the recognition intro popup has been shown; onResume loads it from
     * preferences and showAcrPopup increments and stores it.
     */
    private var acrCount = 0

    /**
     * One Toast is reused, so repeated errors replace its text instead of stacking new toasts.
     */
    private var toast: Toast? = null

    private var acrManager: AcrCloudManager? = null
    private var preferences: SharedPreferences? = null

    private var adapter: SearchAdapter? = null
    private var isTablet = false
    /**
     * Readable from outside but set only in onCreateView, with SearchType.ALL and this fragment as
     * its callback.
     */
    var searchPresenter: SearchPresenter? = null
        private set

    private var searchToolbar: SearchToolbar? = null

    /**
     * Set when another screen is opened from the search, so the search UI
     * is shown again on resume.
     */
    private var pendingAcr = false

    /**
     * Connects SearchToolbar events to the fragment: edits trigger searches, the recognition
     * button starts listening, and gaining focus brings back the search UI.
     */
    private val toolbarListener = object : SearchToolbar.SearchToolbarListener {

        // Registered users always start listening. For others, listening starts only while the
        // stored count is below the manager's monthly limit. For example, with a limit of 5 a
        // count of 4 starts listening and a count of 5 opens the pro dialog. The count is only
        // read here, never written.
        private fun runAcrSearch() {
            if (subscriptionManager.isRegistered()) {
                startRecognition()
                hidePopup()
            } else {
                val count = preferences!!.getInt("acrIdentifyLimitCountKey", 0)
                if (count < acrManager!!.getMaxPerMonth()) {
                    startRecognition()
                    hidePopup()
                } else {
                    showAcrProDialog()
                }
            }

            // Any attempt, even one blocked by the limit, marks the intro popup as understood,
            // which stops onResume from showing it.
            viewModel.putPreferences(UserPreferenceKeys.acrPopupUnderstandShownKey, true)
        }

        override fun onAcrClick() {
            // Without a connection the recognizer is not started, and a centred toast shows the
            // no-internet message instead.
            if (ConnectionMonitor.getInstance().isInternetAvailable(activity)) {
                // A tap while a recognition is already running is ignored.
                if (!acrManager!!.isSearching()) {
                    if (hasRecordPermission) {
                        runAcrSearch()
                    } else {
                        // checkRecordPermission registers runAcrSearch as the grant callback and
                        // returns whether the permission is already held; the search starts here
                        // only in that case.
                        hasRecordPermission = checkRecordPermission {
                            runAcrSearch()
                        }
                        if (hasRecordPermission) {
                            runAcrSearch()
                        }
                    }
                }
            } else {
                // When ErrorMessages.get yields null, no toast is shown.
                ErrorMessages.get(HttpRequestManager.ErrorCode.NO_INTERNET, activity)?.let { msg ->
                    if (toast == null) {
                        toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    }
                    toast!!.apply {
                        setText(msg)
                        setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                        show()
                    }
                }
            }
        }

        // Returning false leaves the long click unconsumed.
        override fun onAcrLongClick(acrItemView: View): Boolean {
            return false
        }

        // Each text change stores the query and starts a search right away; nothing here debounces
        // the calls.
        override fun onQueryChanged(newText: String) {
            searchText = newText

            requiredActivity.invalidateOptionsMenu()
            searchFor(newText)
            ActivityCompat.invalidateOptionsMenu(activity)

            // Trimming with it <= ' ' removes spaces and control characters at both ends. If the
            // callback text and the edit field still differ, both strings and an exception go to
            // CrashReporter; the search has already run with newText.
            val queryMayHaveChanged = newText.trim { it <= ' ' } !=
                searchToolbar!!.searchEditTextView.text.toString().trim { it <= ' ' }
            if (queryMayHaveChanged) {
                CrashReporter.getInstance().log("EditTextView: ${searchToolbar!!.searchEditTextView.text}")
                CrashReporter.getInstance().log("NewText: $newText")
                CrashReporter.getInstance().recordException(Exception("SearchNotMatchWord - NewText != EditText"))
            }
        }

        // Losing focus does nothing. Gaining focus restores the list and stops any recognition
        // through showSearchUi.
        override fun onFocusChanged(hasFocus: Boolean) {
            if (hasFocus) {
                showSearchUi()
            }
        }
    }

    /**
     * Strategy for filling a BannerView; initBannerLoader builds the only implementation in this
     * class.
     */
    interface BannerLoader {
        fun loadBanner(bannerView: BannerView)
    }

    /**
     * Binds the views, builds the presenter, recognition manager and adapter, and wires their
     * listeners. Order matters: toolbar setup needs toolbarListener, acrCloudView must exist
     * before AcrCloudManager receives it, and initBannerLoader runs before the adapter, whose
     * callbacks can call showBanner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.search, container, false)

        isTablet = resources.getBoolean(R.bool.isTablet)
        Analytics.logScreen(context, "Busca")

        this.listView = rootView.findViewById<View>(R.id.list_view) as ListView
        this.statusMessage = rootView.findViewById<View>(R.id.status_msg) as TextView
        this.progressBar = rootView.findViewById<View>(R.id.progress_bar) as ProgressBar
        this.searchBanner = rootView.findViewById<View>(R.id.search_banner_300_250) as BannerView

        // Null rather than empty marks that nothing has been typed yet; onResume loads history in
        // either case.
        searchText = null

        val separator = rootView.findViewById<View>(R.id.separator)
        separator!!.visibility = View.GONE

        requiredActivity = requireActivity()
        requiredContext = requireContext()

        // Checked once per view creation; a later grant through onAcrClick updates it.
        hasRecordPermission = PermissionChecker.hasPermission(requiredActivity, Manifest.permission.RECORD_AUDIO)

        this.acrPopup = rootView.findViewById<View>(R.id.acr_popup) as RelativeLayout
        this.rootView = rootView.findViewById<View>(R.id.rootView) as RelativeLayout
        this.emptySpace = this.rootView!!.findViewById<View>(R.id.empty_space)
        this.acrCardImage = rootView.findViewById<View>(R.id.acr_card_image) as ImageView

        this@SearchFragment.searchToolbar = rootView.findViewById<View>(R.id.toolbar) as SearchToolbar
        searchToolbar!!.apply {
            // setupToolbar attaches the listener and expands the toolbar only while the fragment
            // is added, which holds during onCreateView.
            setupToolbar(this)
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        this.acrPopupTitle = rootView.findViewById<View>(R.id.acr_popup_title) as TextView
        this.acrPopupSubtitle = rootView.findViewById<View>(R.id.acr_popup_subtitle) as TextView
        this.acrPopupButton = rootView.findViewById<View>(R.id.acr_popup_button) as Button

        this.acrCloudView = (rootView.findViewById<View>(R.id.acr_cloud_view) as ACRCloudSearchView).apply {
            proChecker = subscriptionManager
            setACRProListener {
                showAcrProDialog()
            }
        }

        searchPresenter = SearchPresenter(SearchTask.SearchType.ALL, this)

        acrManager = AcrCloudManager(
            requiredActivity,
            this,
            acrCloudView!!,
            this,
        ).apply {
            // Pending actions raised by the manager open the pro dialog.
            setPendingAction {
                showAcrProDialog()
            }
        }

        // setParams runs whenever the view model delivers recognition parameters, which may be
        // after onCreateView returns.
        viewModel.getAcrData {
            acrManager!!.setParams(it)
        }

        acrCloudView!!.bindController(
            requiredActivity,
            acrManager
        )

        // When scrolling starts while something has focus, the keyboard is hidden and the toolbar
        // loses focus, so the input method does not cover the results.
        listView!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE && isAdded && requiredActivity.currentFocus != null) {
                    hideKeyboard()
                    searchToolbar!!.clearFocus()
                }
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })

        initBannerLoader()

        // The adapter starts with null history and the current registration state;
        // onLoadingFinished fills in the history later.
        adapter = SearchAdapter(context, null, viewModel.getBannerKeywords(), subscriptionManager.isRegistered())
        adapter!!.setBannerListener(object : SearchAdapter.BannerListener {
            // For registered users the in-list banner is hidden; otherwise it is shown and loaded
            // with the 300x250 ad unit and the view model's keywords.
            override fun onBannerLoaded(view: BannerView?) {
                if (subscriptionManager.isRegistered()) {
                    view?.visibility = View.GONE
                } else {
                    view?.visibility = View.VISIBLE
                    view?.apply {
                        setAdMobAdUnit(context.resources.getString(R.string.admob_id_screens_bottom_300_250))
                        loadAd(requiredActivity, viewModel.getBannerKeywords())
                    }
                }
            }

            // Clears the stored history and the cached list on a background thread, then gives the
            // adapter the now empty list and redraws it. The null checks are repeated inside the
            // block because the fields may change before it runs. The banner is shown whether or
            // not anything was cleared.
            override fun onSearchEnded() {
                if (cifras != null && adapter != null && isAdded) {
                    AsyncTaskRunner().doInBackground {
                        if (cifras != null && adapter != null) {
                            SearchHistoryStore.clear()
                            cifras!!.clear()
                        }
                    }.onPostExecute {
                        adapter!!.setHistory(cifras)
                        listView!!.invalidateViews()
                    }.execute()
                }
                showBanner()
            }

            // With a cifra attached, the full entry is looked up off the main thread and parsed by
            // a Stag-backed Gson, and the song screen opens with that entry. Without a cifra, or
            // when parsing yields null, navigation uses the hit's url, txt, dns and artist fields.
            override fun onItemClick(item: SearchItem) {
                val gson = GsonBuilder()
                    .registerTypeAdapterFactory(Stag.Factory())
                    .create()

                // Recognition is stopped and pendingAcr is set, so onResume restores the search UI
                // on return.
                acrManager!!.stopAndHide()
                pendingAcr = true

                // Written in the background block and read in the onPostExecute block once the
                // lookup has finished.
                var intentCifra: CifraApiV2Entity? = null
                AsyncTaskRunner().doInBackground {
                    if (item.cifra != null) {
                        val json = LookupResult().fetch(item.cifra)
                        // A null json means the lookup returned nothing, so the list's own entry
                        // is used as it is.
                        if (json != null) {
                            intentCifra = gson.fromJson(json, CifraApiV2Entity::class.java)
                            intentCifra?.let { cifra ->
                                if (cifra.json == null) {
                                    cifra.json = json
                                } else {
                                    val entity = gson.fromJson(cifra.json, CifraApiV2Entity::class.java)
                                    if (entity != null && entity.json != null) {
                                        cifra.setJsonFromCifra(entity)
                                    }
                                }
                                // List-specific ids are copied from the tapped item over whatever
                                // the parse produced.
                                cifra.idSongFromList = item.cifra.idSongFromList
                                cifra.instrumentType = item.cifra.instrumentType
                            }
                        } else {
                            intentCifra = item.cifra
                        }
                        intentCifra?.apply {
                            songListId = item.cifra.songListId
                            idAPI = item.cifra.idAPI
                        }
                    }
                }.onPostExecute {
                    if (item.cifra != null && intentCifra != null) {
                        CifraNavigator().apply {
                            withUrl(intentCifra!!.song.url)
                            withSongName(intentCifra!!.songName)
                            withArtistUrl(intentCifra!!.artistUrl)
                            withArtistName(intentCifra!!.artistName)
                            withSongUrl(intentCifra!!.url)
                            withSongFromListId(intentCifra!!.idSongFromList.toLong())
                            withCifra(intentCifra!!)
                            withSongListId(item.cifra.songListId.toLong())
                            withCifraOrigin(CifraOrigin.SEARCH)
                        }.start(requireActivity())
                    } else {
                        CifraNavigator().apply {
                            // A hit's url is its song's, opened with its artist's.
                            withSongUrl(item.url)
                            withSongName(item.txt)
                            withArtistUrl(item.dns)
                            withArtistName(item.artist)
                            withCifraOrigin(CifraOrigin.SEARCH)
                        }.start(requireActivity())
                    }
                }.execute()
            }

            // Artist hits stop recognition and open the artist screen, using dns as the url and
            // txt as the name.
            override fun onSearchItemClick(item: SearchItem) {
                acrManager!!.stopAndHide()

                pendingAcr = true

                ArtistIntentBuilder().apply {
                    withArtistUrl(item.dns)
                    withArtistName(item.txt)
                    withCifraOrigin(CifraOrigin.SEARCH)
                }.start(requireActivity())
            }
        })

        setupKeyListener(rootView)
        return rootView

    }

    /**
     * Releases the recognizer, removes the subscription listener if one was created, and destroys
     * the adapter before the superclass teardown.
     */
    override fun onDestroy() {
        acrManager?.release()
        if (::isRegisteredListener.isInitialized) {
            SubscriptionManager.removeListener(isRegisteredListener)
        }
        adapter?.destroy()
        super.onDestroy()
    }

    /**
     * Cancels any running recognition and pauses the manager so it stops listening while the
     * screen is hidden; onResume unpauses it.
     */
    override fun onPause() {
        acrManager?.let {
            it.cancelSearch(false)
            it.setPaused(true)
        }
        // rootView is only tested for null here; hideKeyboard itself works from the fragment's
        // view.
        rootView?.let { hideKeyboard() }
        super.onPause()
    }

    /**
     * With no query the history is reloaded. The popup check runs on the IO scope and switches to
     * Main only to show the popup, which appears while it has not been marked understood and has
     * been shown fewer than 3 times. For example, a stored count of 2 shows the popup,
     * showAcrPopup stores 3, and the next resume skips it.
     */
    override fun onResume() {
        super.onResume()
        if (searchText == null || searchText!!.trim { it <= ' ' }.isEmpty()) {
            onLoadingFinished()
        }
        scope.launch {
            val showUnderstood = viewModel.getPreferences(UserPreferenceKeys.acrPopupUnderstandShownKey, false).first()
            // Null preference values fall back to false and 0.
            val understandShown = showUnderstood ?: false
            val showAcrLimit = viewModel.getPreferences(UserPreferenceKeys.acrPopupLimitKey, 0).first()
            acrCount = showAcrLimit ?: 0
            if (!understandShown && acrCount < 3) {
                withContext(Dispatchers.Main) {
                    showAcrPopup()
                }
            }
        }
        // Coming back from another screen: show the search UI again
        if (pendingAcr) {
            pendingAcr = false
            rootView!!.visibility = View.VISIBLE
            searchToolbar!!.expand()
        }

        // The keyboard is forced open only when no recognition is running, the pro dialog is not
        // visible and the fragment is visible; in all other cases it is hidden.
        acrCloudView!!.isClickable = true
        acrManager!!.setPaused(false)

        val acrProDialogVisible = acrProDialog != null && acrProDialog!!.isVisible

        if (!acrManager!!.isSearching() && !acrProDialogVisible) {
            if (isVisible) {
                rootView!!.requestFocus()
                searchToolbar!!.searchEditTextView.requestFocus()
                (requiredActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
        } else {
            hideKeyboard()
        }
    }

    /**
     * Any existing listener is removed first, so a recreated view does not leave two registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (::isRegisteredListener.isInitialized) {
            SubscriptionManager.removeListener(isRegisteredListener)
        }
        registerSubscriptionListener()
    }

    /**
     * Ignored once detached. Otherwise the progress and status views are hidden and the mapped
     * error message appears in the shared toast.
     */
    override fun onRequestError(code: HttpRequestManager.ErrorCode?) {
        if (isAdded) {
            hideProgress()
            hideStatusMessage()
            ErrorMessages.get(code, activity)?.let { msg ->
                if (toast == null) {
                    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                }
                toast!!.apply {
                    setText(msg)
                    setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    show()
                }
            }
        }
    }

    /**
     * Shows the no-internet message without touching the progress or status views.
     */
    override fun onConnectionError() {
        if (isAdded) {
            ErrorMessages.get(HttpRequestManager.ErrorCode.NO_INTERNET, activity)?.let { msg ->
                if (toast == null) {
                    toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                }
                toast!!.apply {
                    setText(msg)
                    setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    show()
                }
            }
        }
    }

    /**
     * When a search starts, the results are emptied, the banner is hidden and the status message
     * is shown until results or an error arrive.
     */
    override fun onLoadingStarted() {
        if (isAdded) {
            hideProgress()

            adapter!!.updateResults(ArrayList())
            adapter!!.notifyDataSetChanged()

            hideBanner()

            statusMessage!!.visibility = View.VISIBLE
        }
    }

    private fun hideProgress() {
        progressBar?.visibility = View.GONE
    }

    /**
     * A timeout returns to the search UI, which also stops recognition.
     */
    override fun onTimeout() {
        if (isAdded) {
            showSearchUi()
        }
    }

    /**
     * Loads history from the view model, installs the adapter on the list, then picks list or
     * banner by history size. Does nothing before onCreateView has created the adapter, and unlike
     * the other callbacks it does not check isAdded.
     */
    override fun onLoadingFinished() {
        if (adapter != null) {
            viewModel.getHistoryList {
                cifras = it
                adapter!!.setHistory(cifras)
                listView!!.adapter = adapter
                hideProgress()
                updateListVisibility()
            }
        }
    }

    /**
     * Results replace the adapter contents. An empty result hides the list and shows the banner; a
     * non-empty one shows the list and hides the banner.
     */
    override fun onSongsReceived(result: ArrayList<SearchItem>) {
        if (isAdded) {
            adapter!!.updateResults(result)
            adapter!!.notifyDataSetChanged()
            hideProgress()
            hideStatusMessage()

            if (result.size == 0) {
                listView!!.visibility = View.GONE
                showBanner()
            } else {
                listView!!.visibility = View.VISIBLE
                hideBanner()
            }
        }
    }

    /**
     * Status code 0 with a music array picks the highest-scoring entry. Any other code, or a parse
     * error, is logged as a failure. searchLyrics is called for every non-null input, with an
     * empty title and artist when nothing was picked.
     */
    override fun onAcrResult(s: String?) {
        if (s == null) {
            return
        }
        acrManager!!.stopRecognizer()
        acrManager!!.setResultShown(false)
        var result: String = s
        var title = ""
        var artist = ""

        try {
            val json = JSONObject(s)
            val statusObject = json.getJSONObject("status")
            val code = statusObject.getInt("code")

            when(code) {
                0 -> {
                    val metadata = json.getJSONObject("metadata")
                    var musicList = "\n"

                    if (metadata.has("music")) {
                        val musicArr = metadata.getJSONArray("music")
                        // An entry is taken only if its score is above 0 and above the best so
                        // far, so ties keep the earlier entry. For example, scores 70, 90, 90
                        // select the second entry, and all-zero scores leave title and artist
                        // empty.
                        var mostWatched = 0

                        for (i in 0 until musicArr.length()) {
                            val musicObj = musicArr.get(i) as JSONObject
                            val tempTitle = musicObj.getString("title")
                            val artistArr = musicObj.getJSONArray("artists")
                            // Only the first listed artist is used. An empty artists array makes
                            // get(0) throw JSONException, which the catch below logs as a failure.
                            val artistObj = artistArr.get(0) as JSONObject
                            val tempArtist = artistObj.getString("name")
                            val score = musicObj.getInt("score")

                            musicList += "${i+1}.  Title: $tempTitle    Artist: $tempArtist score:$score\n"

                            if (score > mostWatched) {
                                mostWatched = score
                                title = tempTitle
                                artist = tempArtist
                            }
                        }
                        Analytics.logAcrCloudEvent(Analytics.AcrResult.ACR_SUCCESS)
                    }
                    result = musicList + "\n\n" + result
                }
                else -> {
                    // A non-zero status marks the result as shown on the manager before the lyrics
                    // search runs.
                    acrManager!!.setResultShown(true)
                    Analytics.logAcrCloudEvent(Analytics.AcrResult.ACR_FAIL)
                }
            }
        } catch (e: JSONException){
            Analytics.logAcrCloudEvent(Analytics.AcrResult.ACR_FAIL)
            e.printStackTrace()
        }

        acrManager!!.searchLyrics(requiredContext, title, artist)
    }

    /**
     * Audio levels are ignored.
     */
    override fun onAudioLevel(v: Double) {

    }

    /**
     * Needs cifras to be loaded; onLoadingFinished calls it only after setting it.
     */
    private fun updateListVisibility() {
        if (cifras!!.size > 0) {
            listView!!.visibility = View.VISIBLE
            hideBanner()
        } else {
            listView!!.visibility = View.GONE
            showBanner()
        }
    }

    /**
     * Clears the banner's content as well as hiding it, so showBanner must load a new ad.
     */
    fun hideBanner() {
        searchBanner?.apply {
            visibility = View.GONE
            clearBanner()
        }
    }

    /**
     * A null cameFromACR counts as false, which sets the origin to SEARCH.
     */
    override fun onCifraFound(cifra: CifraApiV2Entity, cameFromACR: Boolean?) {
        if (isAdded) {
            pendingAcr = true

            CifraNavigator().apply {
                withUrl(cifra.url)
                withSongName(cifra.songName)
                withArtistUrl(cifra.artistUrl)
                withArtistName(cifra.artistName)
                withCifra(cifra)
                withFromAcr(cameFromACR ?: false)
                withCifraOrigin(if (cameFromACR == true) CifraOrigin.ACR else CifraOrigin.SEARCH)
            }.start(requireActivity())
        }
    }

    /**
     * Only the key-up of BACK is consumed; other keys and the key-down return false, so normal
     * handling continues.
     */
    private fun onLeftKeyOrBack(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                handleBack()
                return true
            }
        }
        return false
    }

    /**
     * The view must be focusable and focused to receive key events through setOnKeyListener.
     */
    fun setupKeyListener(view: View) {
        view.apply {
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { view, keyCode, event ->
                onLeftKeyOrBack(view, keyCode, event)
            }
        }
    }

    /**
     * Progress is shown before the presenter call; the presenter's callbacks hide it.
     */
    private fun searchFor(query: String) {
        showProgress()
        searchPresenter?.search(query)
    }

    /**
     * Does nothing once the view is gone or the fragment is detached.
     */
    private fun hideKeyboard() {
        val view = view
        if (view != null && activity != null) {
            val inputMethodManager: InputMethodManager = requiredActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Loading a search banner hides the status message, passes the root view to resultListener for
     * unregistered users, sets the three ad unit ids, and loads with the view model's keywords.
     * The cast of view throws if the view is gone.
     */
    fun initBannerLoader() {
        bannerLoader = object : BannerLoader {
            override fun loadBanner(bannerView: BannerView) {
                hideStatusMessage()

                resultListener?.let {
                    if (!subscriptionManager.isRegistered()) {
                        it.accept(view as ViewGroup)
                    }
                }

                bannerView.apply {
                    setAdMobAdUnit(resources.getString(R.string.admob_id_search_banner))
                    setAmazonAdUnit(resources.getString(R.string.amazon_id_search_banner))
                    setAdManagerAdUnit(resources.getString(R.string.admanager_id_search_banner))
                    loadAd(requiredActivity, viewModel.getBannerKeywords())
                }
            }
        }
    }

    /**
     * Does nothing while the fragment is not added.
     */
    fun setupToolbar(toolbar: SearchToolbar) {
        if (isAdded) {
            toolbar.apply {
                setListener(toolbarListener)
                expand()
            }
        }
    }

    /**
     * Registration changes are applied on the UI thread: registered hides ads in the adapter,
     * unregistered shows them. requireActivity throws if a change arrives while the fragment is
     * detached.
     */
    fun registerSubscriptionListener() {
        isRegisteredListener = object : SubscriptionManager.SubscriptionListener {
            private fun update(registered: Boolean) {
                adapter?.setRegistered(registered)
                if (registered) {
                    adapter?.hideAds()
                } else {
                    adapter?.showAds()
                }
            }

            override fun onRegistrationChanged(isRegistered: Boolean) {
                requireActivity().let {
                    it.runOnUiThread {
                        update(isRegistered)
                    }
                }
            }
        }
        SubscriptionManager.addListener(isRegisteredListener)
    }

    /**
     * Replaces the host's permission callback with one that runs onPermissionGranted when
     * RECORD_AUDIO is among the granted permissions. It then returns the result of
     * requestPermissionsIfNeeded with the rationale string and request code 0. The host must be a
     * BaseActivity, or the cast throws.
     */
    fun checkRecordPermission(onPermissionGranted: () -> Unit): Boolean {
        (activity as BaseActivity).permissionCallback = object : BaseActivity.PermissionCallback {
            override fun onPermissionsGranted(permissions: ArrayList<String>) {
                if (permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                    onPermissionGranted()
                }
            }
        }
        return (activity as BaseActivity).requestPermissionsIfNeeded(
            arrayOf(Manifest.permission.RECORD_AUDIO),
            R.string.permission_record_audio_rationale, 0
        )
    }

    /**
     * Back during recognition returns to the search UI instead of leaving the screen.
     */
    private fun handleBack() {
        if (acrManager != null && acrManager!!.isSearching()) {
            showSearchUi()
        } else {
            requiredActivity.onBackPressed()
        }
    }

    /**
     * Shows the list and toolbar and stops recognition; skipped when detached.
     */
    private fun showSearchUi() {
        if (isAdded) {
            rootView!!.visibility = View.VISIBLE
            searchToolbar!!.expand()
            acrManager!!.stopAndHide()
            requiredActivity.invalidateOptionsMenu()
        }
    }

    /**
     * Only unregistered users get a banner; for registered users its visibility is left unchanged.
     */
    private fun showBanner() {
        searchBanner?.apply {
            if (!subscriptionManager.isRegistered()) {
                visibility = View.VISIBLE
                bannerLoader.loadBanner(this)
            }
        }
    }

    private fun showProgress() {
        progressBar?.visibility = View.VISIBLE
    }

    /**
     * Hides the list area and collapses the toolbar while listening; showSearchUi reverses both.
     */
    private fun startRecognition() {
        if (isAdded) {
            rootView!!.visibility = View.GONE
            searchToolbar!!.collapse()
            acrManager!!.startRecognition(requiredActivity)
        }
    }

    private fun hideStatusMessage() {
        statusMessage?.visibility = View.GONE
    }

    private fun hidePopup() {
        if (isAdded) {
            acrPopup!!.visibility = View.GONE
            emptySpace!!.visibility = View.GONE
        }
    }

    /**
     * Each display counts toward the limit of 3 checked in onResume, and the prefix increment
     * stores the new count. The button hides the popup and marks it understood so it is not shown
     * again.
     */
    private fun showAcrPopup() {
        if (isAdded) {
            viewModel.putPreferences(UserPreferenceKeys.acrPopupLimitKey, ++acrCount)
            val green = ContextCompat.getColor(requiredContext, R.color.acr_card_green)
            acrCardImage!!.setColorFilter(green, PorterDuff.Mode.MULTIPLY)
            acrPopup!!.visibility = View.VISIBLE
            emptySpace!!.visibility = View.VISIBLE
            acrPopupTitle!!.text = resources.getString(R.string.acr_popup_title_info)
            acrPopupSubtitle!!.text = resources.getString(R.string.acr_popup_subtitle_info)
            acrPopupButton!!.text = resources.getString(R.string.acr_popup_button_info)
            acrPopupButton!!.setOnClickListener { view ->
                hidePopup()
                viewModel.putPreferences(UserPreferenceKeys.acrPopupUnderstandShownKey, true)
            }
        }
    }

    /**
     * Nothing is shown when the fragment manager is null. Each call creates a new dialog and
     * stores it in acrProDialog for the visibility check in onResume.
     */
    private fun showAcrProDialog() {
        if (isAdded) {
            Analytics.logPatrocineAcrViews()
            val fragmentManager: FragmentManager? = this.fragmentManager
            fragmentManager?.let {
                acrProDialog = ACRProDialog()
                hideKeyboard()
                acrProDialog!!.show(it, "ACRProDialog")
            }
        }
    }
}
