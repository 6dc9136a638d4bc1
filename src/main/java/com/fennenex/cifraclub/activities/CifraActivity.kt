/*
 * Hosts the cifra screen and measures how long it stays in front: onResume stamps the
 * elapsed-realtime clock, and onPause reports the difference as a page view once it reaches
 * PageViewTracker's minimum. Resume and any user interaction mark UserActivityTracker active
 * between the attach in onCreate and the detach in onDestroy.
 */
package com.fennenex.cifraclub.activities

import android.os.Bundle
import android.os.SystemClock
import com.fennenex.cifraclub.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BackPressHandler
import unnamed.PageViewTracker
import unnamed.UserActivityTracker

/**
 * This activity is used to display a cifra.
 */
@AndroidEntryPoint
class CifraActivity : Hilt_CifraActivity() {

    private var pageStartTime: Long = -1
    var trackPageViews = true

    /**
     * BaseActivity.onCreate reads this to decide whether to create the LGPD presenter, so only the
     * value of trackPageViews at creation time counts there.
     */
    override fun shouldShowLgpd() = trackPageViews

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.cifra_fragment) as? BackPressHandler
        if (!fragment?.onBackPressed()!!) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.cifra_activity_main)
        UserActivityTracker.attach(this)
    }

    override fun onDestroy() {
        UserActivityTracker.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // For example, resumed at 10000 ms and paused at 13500 ms gives 3500, which is reported
        // only if it is at least the minimum page view time.
        val timeDiff = SystemClock.elapsedRealtime() - pageStartTime
        if (timeDiff >= PageViewTracker.MIN_PAGE_VIEW_TIME_IN_MILLIS) {
            PageViewTracker.trackPageView(this, timeDiff)
        }
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = SystemClock.elapsedRealtime()
        UserActivityTracker.markActive()
    }

    override fun onUserInteraction() {
        UserActivityTracker.markActive()
    }
}
