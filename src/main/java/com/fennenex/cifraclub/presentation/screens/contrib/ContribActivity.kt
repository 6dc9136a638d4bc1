/*
 * Hosts the contribution screens: it reads the launch extras, logs an analytics screen name built
 * from them, and renders ContribNavigation inside AppTheme. The Compose tree gets callbacks into
 * the activity for going back, hiding the keyboard and switching the window's soft-input mode.
 * When this activity is the task root, both the system back press and the in-UI back open the HOME
 * menu with clear-task set instead of simply closing.
 */
package com.fennenex.cifraclub.presentation.screens.contrib

import android.content.Context
import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.inputmethod.InputMethodManager
import androidx.activity.compose.setContent
import unnamed.Analytics
import unnamed.AppTheme
import unnamed.ContribNavigation
import unnamed.MenuItem2
import unnamed.MenuNavigator

class ContribActivity : Hilt_ContribActivity() {

    override fun onBackPressed() {
        // As task root, a plain back would leave no screen behind, so HOME is opened instead.
        if (isTaskRoot) {
            navigateHome()
        } else {
            super.onBackPressed()
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    private fun navigateHome() {
        // The navigator is set to the HOME destination with clear-task on, then started from this
        // activity.
        MenuNavigator().apply {
            setDestination(MenuItem2.MenuItemType.HOME.name)
            setClearTask(true)
        }.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing contribId becomes an empty string, so the analytics string skips it.
        val contribId = intent.extras?.getString("contribId") ?: ""
        val versionName = intent.extras?.getString("versionName")
        // Bundle getters return 0 or false for absent keys, so these are null only when there are
        // no extras at all. With extras holding just contribId "abc", the name becomes
        // "Contrib/contribId=abc/instrumentId=0/isFromCorrection=false". versionId is passed to
        // the navigation but is never added to this string.
        val versionId = intent.extras?.getLong("versionId")
        val instrumentId = intent.extras?.getInt("instrumentId")
        val isFromCorrection = intent.extras?.getBoolean("isFromCorrection")
        val analyticsMessage = StringBuilder("Contrib")
        if (contribId.isNotEmpty()) analyticsMessage.append("/contribId=$contribId")
        if (versionName != null) analyticsMessage.append("/versionName=$versionName")
        if (instrumentId != null) analyticsMessage.append("/instrumentId=$instrumentId")
        if (isFromCorrection != null) analyticsMessage.append("/isFromCorrection=$isFromCorrection")
        Analytics.logScreen(this, analyticsMessage.toString())

        setContent {
            AppTheme {
                // A null isFromCorrection is passed as false. onBack repeats the task-root rule
                // but calls finish. onKeyboardOpenResize(true) picks adjust-resize and false picks
                // adjust-pan.
                ContribNavigation(
                    contribId = contribId,
                    versionName = versionName,
                    versionId = versionId,
                    instrumentId = instrumentId,
                    isFromCorrection = isFromCorrection ?: false,
                    onBack = { if (isTaskRoot) navigateHome() else finish() },
                    onHideKeyboard = ::hideKeyboard,
                    onKeyboardOpenResize = { resize ->
                        if (resize) window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
                        else window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
                    },
                )
            }
        }
    }

    companion object
}
