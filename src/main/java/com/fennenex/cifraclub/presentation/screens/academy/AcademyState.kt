package com.fennenex.cifraclub.presentation.screens.academy

/**
 * What the academy tab shows: whether the academy app is on the device.
 */
data class AcademyState(val isAppInstalled: Boolean = false)
