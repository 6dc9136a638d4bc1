/*
 * Accelerating interpolator for the sheet's slide-out when showPage pushes a page.
 */
package unnamed

import android.view.animation.AccelerateInterpolator

class PageHideInterpolator : AccelerateInterpolator()
