/*
 * Shows the consent dialog each time the host activity resumes and acts on the step the dialog
 * reports back. Construction registers a permission launcher and subscribes to the activity's
 * lifecycle. On ON_RESUME the dialog gets a computed bottom margin, and its callback logs
 * analytics and, once terms are agreed, asks for notification permission.
 */
package com.fennenex.cifraclub.activities

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fennenex.cifraclub.CifraClubApp
import unnamed.Analytics
import unnamed.BottomMarginHelper
import unnamed.LgpdCallback
import unnamed.LgpdDialog
import unnamed.LgpdStep
import unnamed.WebBrowserLauncher

@StabilityInferred(parameters = 0)
class LGPDPresenter(
    private val activity: AppCompatActivity
): LifecycleObserver {

    /**
     * This is registered in a property initializer, so it runs during construction; the Activity
     * Result API requires registration before the activity reaches STARTED, so the presenter must
     * be created no later than onCreate.
     */
    private val permissionLauncher = activity.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean -> }

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        showLgpdDialog()
    }

    private fun showLgpdDialog() {
        val args = Bundle()

        // The margin is recomputed from the activity on every show and passed under the
        // "bottom_margin" key.
        args.putInt("bottom_margin", BottomMarginHelper.calculate(activity))

        LgpdDialog.show(
            activity = activity,
            fragmentManager = activity.supportFragmentManager,
            userCcid = CifraClubApp.userCcid,
            args = args,

            onTermsPressed = { url -> WebBrowserLauncher.open(activity, url) },

            callback = object: LgpdCallback {
                @RequiresApi(
                    Build.VERSION_CODES.TIRAMISU
                )
                override fun onResult(step: LgpdStep) {
                    when (step){
                        LgpdStep.FIRST_OPEN -> Analytics.logLgpdDialogShowed()
                        LgpdStep.TERMS_AGREED -> {
                            Analytics.logLgpdTermsAccepted()
                            // POST_NOTIFICATIONS is requested only when it is not already granted,
                            // so a later agreement does not prompt again.
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    android.Manifest.permission.POST_NOTIFICATIONS
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                            }
                        }
                        else -> Unit // do nothing
                    }
                }
            }
        )
    }
}
