package com.fennenex.cifraclub.frontend

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The thin indeterminate bar under the in-app browser's top bar while a page loads. */
class ButteryProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal) {
    init {
        isIndeterminate = true
    }
}
