/*
 * Receives the result of the cifra lookup started by AcrCloudManager.searchLyrics and ends the
 * session. On success it shows the song, then opens the cifra after a delay or earlier on a click
 * on the view; any other outcome goes to manager.reportEvent. Both open paths run under the
 * manager's lock and do nothing while paused.
 */
package unnamed

import android.os.CountDownTimer
import android.view.View
import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/**
 * Callback to listen if a cifra was found
 */
class CifraLookupCallback(private val manager: AcrCloudManager,
                          private val songs: ArrayList<AcrCloudManager.SongItem>) : SongFetchTask.SongListener {

    /**
     * Relies on manager.timer already being set, which holds because onResult installs the click
     * listener only after starting the timer.
     */
    fun onCifraClick(entity: CifraApiV2Entity, v: View) {
        synchronized(manager.getLock()) {
            if (!manager.isPaused()) {
                val timer = manager.timer
                timer!!.cancel()

                manager.stopAndHide()

                manager.listener.onCifraFound(entity, true)
                manager.acrView.hideResults()
            }
        }
    }

    /**
     * A result that arrives after the search has ended is not shown; CANCELED maps to
     * CIFRA_TIMEOUT and any other failure to CIFRA_FAIL.
     */
    override fun onResult(result: CifraApiV2Entity?, error: ApiErrorType?) {
        if (error == null && result != null && manager.isSearching()) {
            Analytics.logAcrCloudEvent(Analytics.AcrResult.CIFRA_SUCCESS)

            manager.incrementIdentifyCount()

            // With the manager's 1000 ms and 300 ms delays this gives 4300 ms, used both as the
            // total and as the interval, so only onFinish matters.
            val millis = manager.getLongDelayMs() + 3000L + manager.getShortDelayMs()
            manager.timer = object : CountDownTimer(millis, millis) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    synchronized(manager.getLock()) {
                        if (!manager.isPaused()) {
                            manager.stopAndHide()

                            manager.listener.onCifraFound(result, true)
                            manager.acrView.hideResults()
                        }
                    }
                }
            }
            val timer = manager.timer
            timer!!.start()

            manager.acrView.setAcrPatrocineButtonClickListener(manager.activity)
            manager.acrView.fadeOut()
            manager.acrView.showResult(songs[0].getName(), songs[0].getArtist())
            manager.acrView.setOnClickListener { v -> onCifraClick(result, v) }
        } else if (error === ApiErrorType.CANCELED) {
            manager.reportEvent(Analytics.AcrResult.CIFRA_TIMEOUT)
        } else {
            manager.reportEvent(Analytics.AcrResult.CIFRA_FAIL)
        }
    }

}
