/*
 * Pairs each button part (stroke, text, background) and state with a color resource id. The color
 * field holds that resource id, not a resolved color value. Text has no pressed entry.
 */
package unnamed

import com.fennenex.cifraclub.R

enum class ButtonColorState(val color: Int) {

    STROKE_DEFAULT(R.color.strokeDefault),
    STROKE_SELECTED(R.color.strokeSelected),
    STROKE_PRESSED(R.color.strokePressed),
    STROKE_REMOVED(R.color.strokeRemoved),
    TEXT_DEFAULT(R.color.textDefault),
    TEXT_SELECTED(R.color.textSelected),
    TEXT_REMOVED(R.color.textRemoved),
    BG_DEFAULT(R.color.backgroundDefault),
    BG_SELECTED(R.color.backgroundSelected),
    BG_PRESSED(R.color.backgroundPressed),
    BG_REMOVED(R.color.backgroundRemoved),
}
