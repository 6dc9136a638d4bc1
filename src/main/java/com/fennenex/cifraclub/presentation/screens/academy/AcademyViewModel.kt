/*
 * Backs the academy screen: it tracks in a state flow whether the academy app package is
 * installed, opens that app and logs the event, and fetches courses.
 */
package com.fennenex.cifraclub.presentation.screens.academy

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.R
import unnamed.Analytics
import unnamed.AppLauncher
import unnamed.InstructorType
import unnamed.RemoteCoursesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AcademyViewModel(private val getAcademyCoursesUseCase: RemoteCoursesUseCase) : ViewModel() {

    private val mutableState = MutableStateFlow(AcademyState())
    val state: StateFlow<AcademyState> = mutableState

    fun checkInstalledApp(context: Context) {
        val isAppInstalled =
            AppLauncher.isPackageInstalled(context, context.getString(R.string.package_cifra_club_academy))
        // Only emit a new state when the installation status actually changed
        if (isAppInstalled != mutableState.value.isAppInstalled) {
            // The update runs in a coroutine, so state.value can still hold the old flag right
            // after this returns.
            viewModelScope.launch {
                mutableState.update { it.copy(isAppInstalled = isAppInstalled) }
            }
        }
    }

    fun getAcademyCourses(): List<InstructorType> {
        // runBlocking blocks the calling thread until the use case returns.
        return runBlocking {
            getAcademyCoursesUseCase.execute(Unit)
        }
    }

    /**
     * The integer division runs first: 1728000 / 100 = 17280, then 17280 / 1080f = 16.0, which
     * becomes 16.
     */
    fun getScaledSize(widthPx: Float): Long = (1728000 / 100 / widthPx).toLong()
    fun getDensityFactor() = 2.0f

    fun openInstalledApp(activity: Activity) {
        AppLauncher.openPackage(activity, activity.getString(R.string.package_cifra_club_academy))
        // Logs the cached flag from the last checkInstalledApp call, not a fresh check.
        mutableState.value.isAppInstalled.also { Analytics.logOpenAcademyApp(it) }
    }

}
