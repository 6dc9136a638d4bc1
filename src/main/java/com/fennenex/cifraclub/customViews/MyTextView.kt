/*
 * An open AppCompatTextView subclass with no added behaviour; @JvmOverloads generates the three
 * standard view constructors.
 */
package com.fennenex.cifraclub.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

}
