/*
 * Builds rounded background drawables from colors: solid fills, stroked outlines, a ripple over a
 * focus-aware state list, and a state list that picks a stroke color for error, focus or normal
 * state. The ripple and state-list builders are composed from the solid and stroked builders
 * rather than drawing anything themselves.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import com.fennenex.cifraclub.R

object DrawableFactory {

    fun createSolidDrawable(backgroundColor: Int, cornerRadius: Float): GradientDrawable {
        return GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            setColor(backgroundColor)
        }
    }

    fun createRippleDrawable(
            normalColor: Int,
            pressedColor: Int,
            cornerRadius: Float
    ): Drawable {
        // The ripple uses pressedColor and draws over the focus-aware state list; with a null mask
        // it is bounded by that content.
        return RippleDrawable(ColorStateList.valueOf(pressedColor), createPressedStateDrawable(normalColor, pressedColor, cornerRadius), null)
    }

    /**
     * Returns the same drawable as createRippleDrawable with identical arguments.
     */
    fun createButtonBackground(normalColor: Int, pressedColor: Int, cornerRadius: Float) =
            createRippleDrawable(normalColor, pressedColor, cornerRadius)

    fun createStateListDrawable(
            backgroundColor: Int,
            strokeDefaultColor: Int,
            strokeSelectedColor: Int,
            strokeErrorColor: Int,
            strokeWith: Int,
            radius: Float
    ): StateListDrawable {
        val stateListDrawable = StateMapDrawable()
        // A state list uses the first entry whose states match, so error wins over focused and
        // focused wins over normal when several apply.
        stateListDrawable.addState(
                intArrayOf(R.attr.state_error),
                createStrokedDrawable(backgroundColor, strokeErrorColor, strokeWith, radius)
        )

        stateListDrawable.addState(
                intArrayOf(R.attr.state_focused),
                createStrokedDrawable(backgroundColor, strokeSelectedColor, strokeWith, radius)
        )

        stateListDrawable.addState(
                intArrayOf(R.attr.state_normal),
                createStrokedDrawable(backgroundColor, strokeDefaultColor, strokeWith, radius)
        )

        return stateListDrawable
    }

    fun createStrokedDrawable(
            backgroundColor: Int,
            strokeColor: Int,
            strokeWith: Int,
            radius: Float
    ): Drawable {
        return GradientDrawable().apply {
            setColor(backgroundColor)
            cornerRadius = radius
            setStroke(strokeWith, strokeColor)
        }
    }

    fun createPressedStateDrawable(
            normalColor: Int, pressedColor: Int, cornerRadius: Float
    ): StateListDrawable {
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), createSolidDrawable(pressedColor, cornerRadius))
            // The empty state set matches any state, so it must stay after the focused entry or
            // focus would never show pressedColor.
            addState(intArrayOf(), createSolidDrawable(normalColor, cornerRadius))
        }
    }
}

/** The drawables of the login screens under the name the sign-up form calls them by. */
typealias DrawableUtils = DrawableFactory
