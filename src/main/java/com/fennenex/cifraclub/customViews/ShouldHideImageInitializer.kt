package com.fennenex.cifraclub.customViews

import com.fennenex.cifraclub.R

/** Phones hide the footer button's image in portrait, where the label alone fits; tablets keep it. */
internal class ShouldHideImageInitializer(private val button: FloatingFooterButton) : () -> Boolean {
    override fun invoke() = !button.resources.getBoolean(R.bool.isTablet)
}
