/*
 * Property delegate that, after each assignment, passes the new Boolean to the footer, auto-scroll
 * and font-size selector bottom-margin color setters. The initial value is not pushed, because
 * afterChange runs only on assignment.
 */
package com.fennenex.cifraclub.cifraFragment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class MarginColorObserver(
    initialVisibility: Boolean,
    private val fragment: CifraFragment
) : ObservableProperty<Boolean>(initialVisibility) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean
    ) {
        fragment.floatingLayout.setFooterBottomMarginColor(
            newValue
        )
        fragment.autoScrollLayout.setAutoScrollBottomMarginColor(
            newValue
        )
        fragment.fontSizeSelectorLayout.setFontSizeSelectorBottomMarginColor(
            newValue
        )
    }
}
