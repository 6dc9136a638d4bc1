/*
 * Hosts the manage-subscription screen in Compose: onCreate reads a theme flag from the launching
 * intent and wraps a navigation host in PatrocineTheme, and the host's only route shows
 * ManageSubscriptionScreen.
 */
package com.fennenex.cifraclubpatrocine.presentation.screens.manageSubscription

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ManageSubscriptionScreen
import unnamed.PatrocineTheme
import unnamed.SubscriptionRoutes

@AndroidEntryPoint
class ManageSubscriptionActivity : Hilt_ManageSubscriptionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras or a missing key both give false, so the light theme is the default.
        val isDarkMode = intent.extras?.getBoolean(IS_DARK_THEME) == true

        setContent {
            PatrocineTheme(isDarkModeEnabled = isDarkMode) {
                val navController = rememberNavController()
                NavHost(navController, startDestination = SubscriptionRoutes.SUBSCRIPTION) {
                    composable(SubscriptionRoutes.SUBSCRIPTION) {
                        // Back from the screen finishes this activity rather than popping a
                        // destination.
                        ManageSubscriptionScreen(onBackAction = ::finish, navController = navController)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Extras key that callers set to a boolean to request dark mode.
         */
        const val IS_DARK_THEME = "is_dark_mode"
    }
}
