/*
 * Card-based top bar that inflates a back button, a title and a search field, configured once from
 * XML attributes and later through setters. Attributes are read in the constructor and applied in
 * initViews, so every lateinit view exists once construction ends, and the setters rely on that.
 * The bar shows either the title or the search field. It can be recoloured, with the text and icon
 * switched to white on dark colours.
 */
package com.fennenex.loginccid.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fennenex.cifraclub.R
import unnamed.ColorUtils
import unnamed.ResourceIds

class CustomTopBar : CardView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    var textString: String? = null
    var backButtonImage: Int? = null
    var barColor: Int? = null
    var searchBarType: Boolean = false
    lateinit var textView: TextView
    lateinit var backButton: ImageView
    lateinit var topBarCard: CardView
    lateinit var searchBar: CustomInputText


    // Offset the margins by the padding CardView adds around its content
    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        if (params is MarginLayoutParams) {
            // Each margin shrinks by the extra padding CardView adds around its content:
            // paddingBottom 12 with contentPaddingBottom 4 cuts bottomMargin by 8. The params
            // object is changed in place before being passed on.
            params.bottomMargin -= paddingBottom - contentPaddingBottom
            params.leftMargin -= paddingLeft - contentPaddingLeft
            params.rightMargin -= paddingRight - contentPaddingRight
            params.topMargin -= paddingTop - contentPaddingTop
        }
        super.setLayoutParams(params)
    }

    /**
     * The setter wires backButton, so it needs initViews to have run. It and
     * setLeftButtonClickListener replace the same click listener, and whichever is set last wins.
     * The Runnable form leaves this property's value unchanged.
     */
    var leftButtonClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            backButton.setOnClickListener { value?.invoke() }
        }

    fun setLeftButtonClickListener(listener: Runnable) {
        backButton.setOnClickListener { v: View -> invokeRunnable(listener, v) }
    }

    private fun invokeRunnable(r: Runnable, v: View) {
        r.run()
    }

    /**
     * Switches to title mode by hiding the search bar; searchBarType keeps its attribute value.
     */
    fun setTitle(title: String) {
        textString = title
        textView.text = title
        textView.visibility = View.VISIBLE
        searchBar.visibility = View.GONE
    }

    private fun readAttributes(attrs: AttributeSet) {
        val typedArrays = context
            .obtainStyledAttributes(attrs, R.styleable.CustomTopBar)
        textString = typedArrays.getString(R.styleable.CustomTopBar_topBarText)
        // -1 marks an absent resource, and initViews checks for it before using either id.
        backButtonImage = typedArrays.getResourceId(R.styleable.CustomTopBar_buttonImage, -1)
        barColor = typedArrays.getResourceId(R.styleable.CustomTopBar_barColor, -1)
        searchBarType = typedArrays.getBoolean(R.styleable.CustomTopBar_searchBarType, false)
        typedArrays.recycle()
        initViews()
    }

    private fun initViews() {
        inflate(context, R.layout.topbar_layout, this)

        textView = findViewById<TextView>(ResourceIds.top_bar_title)!!
        backButton = findViewById<ImageView>(ResourceIds.back_button)!!
        topBarCard = findViewById<CardView>(ResourceIds.top_bar_card)!!
        searchBar = findViewById<CustomInputText>(ResourceIds.search_input_text)!!
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))

        if (backButtonImage != null && backButtonImage != -1) {
            backButton.setImageResource(backButtonImage!!)
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }

        if (barColor != null && barColor != -1) {
            topBarCard.setCardBackgroundColor(ContextCompat.getColor(context, barColor!!))
        }

        // The title shows only when text was given and the bar is not a search bar; otherwise it
        // is GONE.
        if (textString != null && !searchBarType) {
            textView.text = textString
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        // This only shows the search bar; when searchBarType is false, its visibility stays as the
        // layout defines it.
        if (searchBarType) {
            searchBar.visibility = View.VISIBLE
        }
    }

    /**
     * Takes a colour value, not a resource id as the barColor attribute does. A dark colour
     * switches the title and back icon to white; a light colour leaves the current text colour and
     * tint as they are.
     */
    fun setBarColor(color: Int) {
        setBackgroundColor(color)
        topBarCard.setCardBackgroundColor(color)

        val isLightColor = ColorUtils.isLightColor(color)
        if (!isLightColor) {
            val newTextCSL = ContextCompat.getColor(context, R.color.white)
            textView.setTextColor(newTextCSL)
            backButton.setColorFilter(newTextCSL)
        }
    }
}
