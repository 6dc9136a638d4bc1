/*
 * Builds one autoscroll usage record at construction and posts it when the task runs on a worker
 * thread. The record mixes the caller's song and playback settings with the screen density, pixel
 * width and a screen-size string resource. Those display values are read when the task is created,
 * not when it runs.
 */
package unnamed

import android.os.Process
import com.fennenex.cifraclub.CifraClubApp
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.backend.api.retrofit.RetrofitManager

internal class AutoScrollTask(cifraId: Long, type: Int, showTabs: Boolean, speed: Int, fontSize: Int, defaultSpeed: Boolean, youtubeId: String) : Runnable {
    private val request: AutoScrollLog

    init {
        val metrics = CifraClubApp.appContext.resources.displayMetrics

        request = AutoScrollLog()
        request.cifraId = cifraId
        request.defaultSpeed = defaultSpeed
        request.device = "android"
        request.dpi = metrics.densityDpi
        request.width = metrics.widthPixels
        request.screen = CifraClubApp.appContext.resources.getString(R.string.screen_size)
        request.fontSize = fontSize
        request.showTabs = showTabs
        request.speed = speed
        request.type = type
        request.youtubeId = youtubeId
    }

    override fun run() {
        // A task interrupted before it starts sends nothing.
        if (Thread.interrupted()) {
            return
        }

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        RetrofitManager.getAutoScrollPost(request).enqueue(AutoScrollCallback())
    }
}
