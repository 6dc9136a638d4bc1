/*
 * Accelerating interpolator for the sheet's return slide after back pops a page.
 */
package unnamed

import android.view.animation.AccelerateInterpolator

class PageShowInterpolator : AccelerateInterpolator()
