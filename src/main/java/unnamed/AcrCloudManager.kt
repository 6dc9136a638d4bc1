/*
 * Drives one song-recognition session on screen. setParams feeds configuration to initRecognizer,
 * startRecognition starts the AcrRecognizer and shows listening, and searchLyrics turns a
 * recognised song and artist into a lyrics-service lookup whose single match is handed to
 * CifraLookupCallback. Boolean flags (recognizing, searching, timerRunning, cancelled,
 * resultShown, paused) record the session phase and gate each step. The timer and LOCK are shared
 * with CifraLookupCallback, which schedules the hand-off to ResultListener.onCifraFound.
 * Unregistered users get maxPerMonth identifications, counted in SharedPreferences and cleared by
 * resetDailyCount when the month or year moves on, and a lost connection cancels an active search.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.annotations.SerializedName
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.backend.api.retrofit.LetrasApiService
import com.fennenex.cifraclub.customViews.ACRCloudSearchView
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity
import com.fennenex.cifraclub.services.ConnectionMonitor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar
import java.util.Date

/**
 * Registers itself with ConnectionMonitor on construction; release undoes that registration and
 * frees the recognizer.
 */
class AcrCloudManager(
    internal val activity: Activity,
    iacrCloudListener: AcrCloudListener,
    internal val acrView: ACRCloudSearchView,
    internal val listener: ResultListener
) : ConnectionMonitor.ConnectionListener {

    /**
     * Created only by initRecognizer and stays null until non-empty params arrive, so stop and
     * cancel calls skip it before that.
     */
    private var recognizer: AcrRecognizer? = null
    /**
     * True only after AcrRecognizer.initialize accepted the config; while it is false,
     * startRecognition shows an error toast and calls onTimeout.
     */
    private var initialized: Boolean = false
    private var recognizing: Boolean = false
    /**
     * Set by cancelSearch and cleared by startRecognition, so a second cancel of the same search
     * does nothing and logs no second event.
     */
    private var cancelled: Boolean = false
    private var timerRunning: Boolean = false
    private var searching: Boolean = false
    /**
     * Once true, searchLyrics skips the network lookup and only counts the identification and
     * shows an empty result; setResultShown resets it.
     */
    private var resultShown: Boolean = false
    /**
     * Assigned by CifraLookupCallback when a cifra is found; stopAndHide, cancelTimer and
     * cancelTimerOnly cancel it here.
     */
    internal var timer: CountDownTimer? = null
    /**
     * Checked under LOCK by CifraLookupCallback, so neither the timer nor a click opens the cifra
     * while paused.
     */
    private var paused: Boolean = false
    /**
     * Run instead of recognition when an unregistered user has reached the monthly limit.
     */
    private var pendingAction: Runnable? = null

    private val shortDelayMs: Long = 300
    private val longDelayMs: Long = 1000
    private val config = AcrConfig()
    /**
     * Filled by setParams; the keys read are max_per_month, acr_host, acr_key and acr_secret.
     */
    private var pendingParams: Map<String, String> = HashMap()
    /**
     * Default monthly limit, replaced by max_per_month; compared with the stored count only for
     * unregistered users.
     */
    private var maxPerMonth = 5

    /**
     * Shared with CifraLookupCallback through getLock, so the timer's finish and a result click
     * run the open-cifra steps one at a time.
     */
    private val LOCK = Object()

    private val prefs: SharedPreferences

    init {
        config.cloudListener = iacrCloudListener
        prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        acrView.setAcrPatrocineButtonClickListener(activity)
        ConnectionMonitor.getInstance().addListener(this)

        // Runs on every construction, so a count left over from an earlier month is cleared before
        // the first limit check.
        resetDailyCount()
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    fun startRecognition(context: Context) {
        cancelled = false

        // Check if user has reached identification limit
        if (!SubscriptionManager.getInstance().isRegistered()) {
            // With the default limit of 5, a stored count of 5 runs pendingAction instead of
            // starting recognition.
            val identifyLimitCount = prefs.getInt("acrIdentifyLimitCountKey", 0)
            if (identifyLimitCount == maxPerMonth) {
                pendingAction?.run()
                return
            }
        }

        if (initialized) {
            if (ConnectionMonitor.getInstance().isInternetAvailable(context)) {
                // A second call while the recognizer is already running is ignored.
                if (!recognizing) {
                    recognizer?.let {
                        // The flags change only when start() reports success, so a failed start
                        // leaves the manager idle and the view unchanged.
                        if (it.start()) {
                            recognizing = true
                            searching = true
                            timerRunning = true

                            acrView.showListening(context)
                        }
                    }
                }
            } else {
                // Starting offline reports a connection error without touching the recognizer.
                listener.onConnectionError()
            }
        } else {
            Toast.makeText(context, context.getString(R.string.acr_init_error), Toast.LENGTH_SHORT).show()
            listener.onTimeout()
        }
    }

    /**
     * Full stop used when a cifra is opened: stops listening, cancels the pending timer and hides
     * the view.
     */
    fun stopAndHide() {
        stopRecognizer()

        timer?.cancel()
        timerRunning = false
        acrView.visibility = android.view.View.GONE
        searching = false
    }

    fun stopRecognizer() {
        if (recognizing) {
            recognizer?.let {
                // Cleared first so that a later startRecognition can start the recognizer again.
                recognizing = false
                it.cancel()
            }
        }

    }

    /**
     * Resets per calendar month, not per day. The stored timestamp defaults to now when absent,
     * and the count is zeroed only when the current month or year is later than the stored one.
     * For example, a stored month 2 and a current month 3 of the same year zero the count; the
     * same month only refreshes the timestamp; an earlier current month or year changes nothing.
     */
    fun resetDailyCount() {
        val currentDate = Date(System.currentTimeMillis())
        val dateCountKey = prefs.getLong("acrDateCountKey", currentDate.time)
        val registeredDate = Date(dateCountKey)
        val todayCalendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, but only the order of the two months matters here.
        todayCalendar.setTime(registeredDate)
        val registeredYear = todayCalendar.get(Calendar.YEAR)
        val registeredMonth = todayCalendar.get(Calendar.MONTH)
        todayCalendar.setTime(currentDate)
        val currentYear = todayCalendar.get(Calendar.YEAR)
        val currentMonth = todayCalendar.get(Calendar.MONTH)
        if (currentYear == registeredYear) {
            if (currentMonth > registeredMonth) {
                prefs.edit().putLong("acrDateCountKey", currentDate.time).apply()
                prefs.edit().putInt("acrIdentifyLimitCountKey", 0).apply()
            } else if (currentMonth == registeredMonth) {
                prefs.edit().putLong("acrDateCountKey", currentDate.time).apply()
            }
        } else if (currentYear > registeredYear) {
            prefs.edit().putLong("acrDateCountKey", currentDate.time).apply()
            prefs.edit().putInt("acrIdentifyLimitCountKey", 0).apply()
        }
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // Acts only mid-search with the timer flag set; cancelSearch(false) logs a CANCELED event
        // before the error is reported.
        if (!isConnected && searching && timerRunning) {
            cancelSearch(false)
            listener.onConnectionError()
        }
    }

    /**
     * Called after a successful identification; registered users are never counted.
     */
    fun incrementIdentifyCount() {
        if (!SubscriptionManager.getInstance().isRegistered()) {
            val identifyLimitCount = prefs.getInt("acrIdentifyLimitCountKey", 0) + 1
            prefs.edit().putInt("acrIdentifyLimitCountKey", identifyLimitCount).apply()
        }
    }

    /**
     * Stops listening and the timer only if startRecognition marked the timer as running;
     * otherwise nothing changes.
     */
    fun cancelTimer() {
        if (timerRunning) {
            stopRecognizer()
            timer?.cancel()
            timerRunning = false
        }
    }

    /**
     * Just cancels the timer without doing anything else
     */
    fun cancelTimerOnly() {
        timer?.cancel()
    }

    /**
     * Ends a search with a failure or timeout outcome: logs it, marks the result as shown and
     * shows the view with no song or artist.
     */
    fun reportEvent(acrEvent: Analytics.AcrResult) {
        Analytics.logAcrCloudEvent(acrEvent)
        resultShown = true
        acrView.fadeOut()
        acrView.showResult(null, null)
    }

    /**
     * Synchronized so two calls cannot build two recognizers. Once initialized it returns at once,
     * and empty params leave it uninitialized so that a later setParams can retry.
     */
    @Synchronized
    fun initRecognizer() {
        if (initialized) return

        if (!pendingParams.isEmpty()) {
            // A non-numeric value makes toInt throw NumberFormatException.
            pendingParams["max_per_month"]?.let { maxPerMonth = it.toInt() }
            config.host = pendingParams["acr_host"]
            config.key = pendingParams["acr_key"]
            config.secret = pendingParams["acr_secret"]
            config.context = activity
            config.protocol = AcrConfig.Protocol.PROTOCOL_HTTPS
            config.recMode = AcrConfig.RecMode.REC_MODE_REMOTE

            recognizer = AcrRecognizer()
            // A false result leaves initialized false, so the next setParams builds a fresh
            // recognizer and tries again.
            initialized = recognizer!!.initialize(config)
        }
    }

    fun isSearching(): Boolean {
        return searching
    }

    fun isTimerRunning(): Boolean {
        return timerRunning
    }

    fun isResultShown(): Boolean {
        return resultShown
    }

    fun isPaused(): Boolean {
        return paused
    }

    /**
     * Returns the long delay
     *
     * @return the longDelayMs
     */
    fun getLongDelayMs(): Long {
        return longDelayMs
    }

    /**
     * Returns the short delay
     *
     * @return the shortDelayMs
     */
    fun getShortDelayMs(): Long {
        return shortDelayMs
    }

    fun getMaxPerMonth(): Int {
        return maxPerMonth
    }

    /**
     * Returns the lock object
     *
     * @return the lock object
     */
    fun getLock(): Object {
        return LOCK
    }

    /**
     * Replaces the pending configuration and initialises at once; after a successful init, later
     * params are ignored.
     */
    fun setParams(data: Map<String, String>) {
        pendingParams = data
        initRecognizer()
    }

    /**
     * The argument only decides logging: false logs CANCELED, as on connection loss. The search is
     * then stopped and the view shows paused, and cancelled keeps a repeat call from doing this
     * again until the next startRecognition.
     */
    fun cancelSearch(cancelTimer: Boolean) {
        if (searching && !cancelled) {
            if (!cancelTimer) {
                Analytics.logAcrCloudEvent(Analytics.AcrResult.CANCELED)
            }
            cancelTimer()
            acrView.showPaused()
            cancelled = true
            searching = false
        }
    }

    /**
     * Clearing searching makes pending network and cifra callbacks treat the search as over, since
     * they check isSearching.
     */
    fun release() {
        ConnectionMonitor.getInstance().removeListener(this)
        searching = false
        if (recognizer != null) {
            recognizer!!.release()
        }
    }

    /**
     * Asks the lyrics service for the recognised song, with the query built from the URL-encoded
     * artist and song joined by a hyphen. If a result was already shown, no request is made: the
     * identification is counted and an empty result is shown.
     */
    fun searchLyrics(context: Context, song: String, artist: String) {
        if (!resultShown) {
            try {
                val encodedSongName = URLEncoder.encode(song, "utf-8")
                val encodedArtistName = URLEncoder.encode(artist, "utf-8")
                val url = "v1/busca/?q=$encodedArtistName-$encodedSongName"
                val service = RetrofitBuilder("https://api.songsearch.example/", url, LetrasApiService::class.java).build() as LetrasApiService
                service.getAcrSearchResult("v1/busca/", "$encodedArtistName-$encodedSongName").enqueue(object : Callback<SearchResponse> {
                    override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                        reportEvent(Analytics.AcrResult.LETRAS_TIMEOUT)
                    }

                    override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                        // A response that arrives after the search was cancelled or released also
                        // counts as a failure, because isSearching is then false.
                        if (!response.isSuccessful || !isSearching() || response.body() == null) {
                            reportEvent(Analytics.AcrResult.LETRAS_FAIL)
                            return
                        }
                        val songs = response.body()!!.getSongs()!!
                        // Exactly one match with both a cifra URL and a dns is required; zero or
                        // several matches report CIFRA_FAIL.
                        if (songs.size != 1 || songs[0].getCifraUrl() == null || songs[0].getDns() == null) {
                            reportEvent(Analytics.AcrResult.CIFRA_FAIL)
                            return
                        }
                        Analytics.logAcrCloudEvent(Analytics.AcrResult.LETRAS_SUCCESS)
                        Glide.with(context).load(songs[0].getImageUrl()).circleCrop().into(acrView.getartistPictureView())
                        // CifraLookupCallback takes over from here and later shows the name and
                        // artist of songs[0].
                        CifraUrlHelper.fetchSongByArtistAndSongUrls(songs[0].getDns()!!, songs[0].getCifraUrl()!!, CifraLookupCallback(this@AcrCloudManager, songs))
                    }
                })
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()

                // Same outcome as reportEvent, but without an analytics event.
                resultShown = true
                acrView.fadeOut()
                acrView.showResult(null, null)
            }
        } else {
            incrementIdentifyCount()

            acrView.fadeOut()
            acrView.showResult(null, null)
        }
    }

    fun setPendingAction(action: Runnable?) {
        pendingAction = action
    }

    fun setResultShown(resultShown: Boolean) {
        this.resultShown = resultShown
    }

    // interface para receber os eventos da busca
    interface ResultListener {
        fun onConnectionError()
        fun onTimeout()
        fun onCifraFound(cifra: CifraApiV2Entity, cameFromACR: Boolean?)
    }

    /**
     * Gson body of the lyrics search; songs is null when musicas is missing from the JSON.
     */
    class SearchResponse {
        @SerializedName("musicas")
        private val songs: ArrayList<SongItem>? = null

        fun getSongs(): ArrayList<SongItem>? {
            return songs
        }
    }

    /**
     * One match from the search; each field stays null when its JSON key is absent.
     */
    class SongItem {
        @SerializedName("nome")
        private val name: String? = null

        @SerializedName("id_musica")
        private val songId: String? = null

        @SerializedName("artista")
        private val artist: String? = null

        @SerializedName("dns")
        private val dns: String? = null

        @SerializedName("url_cifra")
        private val cifraUrl: String? = null

        @SerializedName("imagem")
        private val imageUrl: String? = null

        fun getName(): String? {
            return name
        }

        fun getDns(): String? {
            return dns
        }

        fun getArtist(): String? {
            return artist
        }

        fun getCifraUrl(): String? {
            return cifraUrl
        }

        fun getImageUrl(): String? {
            return imageUrl
        }
    }

    companion object {
        private val TAG = AcrCloudManager::class.java.simpleName
    }
}
