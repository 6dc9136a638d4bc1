/*
 * Ties interstitial ads to one activity's lifecycle. The constructor registers the observer with
 * the activity. After that, each resume asks the manager to preload an ad for the ad unit and the
 * optional Amazon unit, and destroy asks it to release that activity.
 */
package com.fennenex.cifraclubads.core.interstitial

import android.app.Activity
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.InterstitialManager

internal class InterstitialObserver(
    activity: AppCompatActivity,
    private val adUnit: String,
    private val amazonAdUnit: String? = null,
    private val interstitialManager: InterstitialManager
) : LifecycleObserver {

    init {
        // Registering in init means creating the object is enough to start receiving events, with
        // no separate subscribe call.
        activity.lifecycle.addObserver(this)
    }

    private fun dismissActivity(activity: Activity) {
        interstitialManager.release(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Keep
    fun onActivityResume(owner: LifecycleOwner) {
        val activity = (owner as Activity)
        interstitialManager.preload(activity, adUnit, amazonAdUnit)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Keep
    fun onActivityDestroyed(owner: LifecycleOwner) {
        dismissActivity(owner as Activity)
    }
}
