package com.fennenex.utillibrary.CustomViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import unnamed.ButtonColorState
import unnamed.DimenRes2
import unnamed.Filter
import unnamed.StateAttrRes

/**
 * A TextView used as the clickable view of a filter. Its stroke, background and text colors follow
 * the removed, pressed and selected drawable states. Setting [removed] to true adds the removed
 * drawable state and applies [removedAlpha] to the view.
 */
class FilterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Colors and sizes are resolved once per view. They are read only when backgroundStates and
     * textColorStates build their drawables, which init does once.
     */
    private var strokeDefaultColor = ContextCompat.getColor(this.context, ButtonColorState.STROKE_DEFAULT.color)
    private var strokeSelectedColor = ContextCompat.getColor(this.context, ButtonColorState.STROKE_SELECTED.color)
    private var strokePressedColor = ContextCompat.getColor(this.context, ButtonColorState.STROKE_PRESSED.color)
    private var strokeRemovedColor = ContextCompat.getColor(this.context, ButtonColorState.STROKE_REMOVED.color)
    private var textDefaultColor = ContextCompat.getColor(this.context, ButtonColorState.TEXT_DEFAULT.color)
    private var textSelectedColor = ContextCompat.getColor(this.context, ButtonColorState.TEXT_SELECTED.color)
    /** Text color used while [removed] is true */
    private var textRemovedColor = ContextCompat.getColor(this.context, ButtonColorState.TEXT_REMOVED.color)
    private var backgroundDefaultColor = ContextCompat.getColor(this.context, ButtonColorState.BG_DEFAULT.color)
    private var backgroundSelectedColor = ContextCompat.getColor(this.context, ButtonColorState.BG_SELECTED.color)
    private var backgroundPressedColor = ContextCompat.getColor(this.context, ButtonColorState.BG_PRESSED.color)
    private var backgroundRemovedColor = ContextCompat.getColor(this.context, ButtonColorState.BG_REMOVED.color)
    private var strokeWidth = resources.getDimensionPixelSize(DimenRes2.filterStrokeWidth)
    private var cornerRadius = resources.getDimensionPixelSize(DimenRes2.filterCornerRadius).toFloat()

    /** When true the view is drawn with [removedAlpha] and gets the removed drawable state */
    var removed = false
        set(value) {
            // The guard runs the alpha change and the state refresh only when the value actually
            // changes.
            if (field != value) {
                field = value
                // removedAlpha is read only here, so changing it while the view is already removed
                // takes effect on the next toggle.
                ViewCompat.setAlpha(this, if (value) removedAlpha else 1F)
                // This makes onCreateDrawableState run again, so the removed state is added or
                // dropped and both the background and the text colors switch.
                refreshDrawableState()
            }
        }

    /** Not stored: always reads as null and ignores assigned values */
    var filter: Filter<*>?
        get() = null
        set(value) {}

    /** When true, selecting the view switches its typeface to the medium one */
    var changeStyleAtSelected = false

    /** Alpha applied to the view while [removed] is true */
    var removedAlpha = 1F

    /**
     * Property initializers above run before this block, so the colors, stroke width and corner
     * radius are set before the drawables are built.
     */
    init {
        gravity = Gravity.CENTER
        isClickable = true
        setTextColor(textColorStates)
        setDrawable(getAdaptiveRippleDrawable())
    }

    private inline fun setDrawable(drawable: Drawable) {
        background = drawable
    }

    /**
     * Builds a rounded drawable with the given stroke and background colors.
     *
     * @param strokeColor Value of the button's stroke color.
     * @param bgColor Value of the button's background color.
     */
    fun buildStrokeDrawable(strokeColor: Int, bgColor: Int): GradientDrawable =
        GradientDrawable().apply {
            // Inside apply, the bare cornerRadius would be the GradientDrawable's own property, so
            // the view's value needs the qualified this.
            cornerRadius = this@FilterTextView.cornerRadius
            setStroke(strokeWidth, strokeColor)
            setColor(bgColor)
        }

    /**
     * Builds a ripple drawable drawn over [backgroundStates].
     */
    fun getAdaptiveRippleDrawable(): Drawable
            = RippleDrawable(ColorStateList.valueOf(backgroundSelectedColor), backgroundStates, null)

    /**
     * Builds the state list drawable for the removed, pressed, selected and default states.
     */
    val backgroundStates: StateListDrawable
        get() {
            val removedDrawable = buildStrokeDrawable(strokeRemovedColor, backgroundRemovedColor)
            val pressedDrawable = buildStrokeDrawable(strokePressedColor, backgroundPressedColor)
            val selectedDrawable = buildStrokeDrawable(strokeSelectedColor, backgroundSelectedColor)
            val defaultDrawable = buildStrokeDrawable(strokeDefaultColor, backgroundDefaultColor)

            // StateListDrawable uses the first entry that matches. The order therefore sets
            // priority: removed, then pressed, then selected. The empty set matches any state, so
            // it must stay last.
            return StateListDrawable().apply {
                addState(intArrayOf(StateAttrRes.stateRemoved), removedDrawable)
                addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
                addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
                addState(intArrayOf(), defaultDrawable)
            }
        }

    /**
     * This uses the same first-match rule as backgroundStates. Pressed and selected share
     * textSelectedColor, and removed wins over both. Each read builds a new list.
     */
    val textColorStates: ColorStateList
        get() =
            ColorStateList(
                arrayOf(
                    intArrayOf(StateAttrRes.stateRemoved),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                ), intArrayOf(
                    textRemovedColor,
                    textSelectedColor,
                    textSelectedColor,
                    textDefaultColor
                ))

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the removed state. mergeDrawableStates writes into spare
        // room in this array and throws if there is none.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (removed) {
            View.mergeDrawableStates(drawableState, intArrayOf(StateAttrRes.stateRemoved))
        }
        return drawableState
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // isActive is always true, so only changeStyleAtSelected decides this. Unselecting sets
        // SANS_SERIF, not the typeface the view had before.
        if (changeStyleAtSelected && isActive) {
            typeface = when (selected) {
                true -> mediumTypeface
                false -> Typeface.SANS_SERIF
            }
        }
    }

    /**
     * mediumTypeface is created once when the companion initializes and is shared by every
     * instance.
     */
    companion object {
        /** Created only when [isActive] is true. */
        private val mediumTypeface =
            if (isActive)
                Typeface.create("sans-serif-medium", Typeface.DEFAULT.style)
            else null

        private val isActive: Boolean
            get() =
                true
    }
}
