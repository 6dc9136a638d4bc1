/*
 * Accelerating interpolator for the sheet's return slide after showPage swaps pages.
 */
package unnamed

import android.view.animation.AccelerateInterpolator

class PageRestoreInterpolator : AccelerateInterpolator()
