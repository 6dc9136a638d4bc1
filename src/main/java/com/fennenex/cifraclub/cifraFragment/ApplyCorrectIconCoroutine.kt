/*
 * Finds the image inside the sheet's correction option (the outer component first, then its inner
 * ImageView) and passes it to n on the fragment's onboarding balloon built with 0.05f.
 */
package com.fennenex.cifraclub.cifraFragment

import android.widget.ImageView
import com.fennenex.cifraclub.R
import com.fennenex.cifraclub.customViews.components.ImageTextComponentView
import unnamed.CifraOptionsSheet

internal fun applyCorrectIcon(sheet: CifraOptionsSheet, fragment: CifraFragment) {
    val correctIcon = sheet
        .findViewById<ImageTextComponentView>(R.id.cifra_config_correct)
        .findViewById<ImageView>(R.id.image_text_component_image)
    fragment
        .getOnboardingBalloon(0.05f)
        .n(correctIcon)
}
