/*
 * Bridges a rewarded-ad manager to an activity lifecycle and a caller's listener. Every lateinit
 * field must be assigned before lifecycle events arrive. On create it initializes the mediator and
 * registers itself for manager callbacks, each resume loads an ad, and destroy releases the
 * activity and unregisters. Of the manager callbacks, only errors and completions reach the outer
 * listener.
 */
package com.fennenex.cifraclubads.core.rewarded

import android.app.Activity
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import unnamed.AdMediator
import unnamed.RewardedAdManager
import unnamed.RewardedListener

internal class RewardedObserver : LifecycleObserver, RewardedListener {

    lateinit var activity: AppCompatActivity
    lateinit var moPubAdUnit: String
    lateinit var rewardedManager: RewardedAdManager
    lateinit var adMediator: AdMediator
    lateinit var listener: RewardedListener

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Keep
    fun onActivityCreated() {
        adMediator.initialize(activity)
        rewardedManager.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Keep
    fun onActivityResume(owner: LifecycleOwner) {
        rewardedManager.loadAd(owner as Activity, moPubAdUnit)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Keep
    fun onActivityDestroyed(owner: LifecycleOwner) {
        rewardedManager.release(owner as Activity)
        // Unregistering pairs with the register call made on create, so the manager stops calling
        // back once this activity is gone.
        rewardedManager.unregister(this)
    }

    override fun onRewardLoaded() {

    }

    override fun onRewardError(errorMessage: String) {
        listener.onRewardError(errorMessage)
    }

    override fun onRewardShown() {

    }

    override fun onRewardCompleted() {
        listener.onRewardCompleted()
    }

    override fun onAdClicked() {

    }

    override fun onAdClosed() {

    }

}
