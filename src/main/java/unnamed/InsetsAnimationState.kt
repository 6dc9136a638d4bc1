/*
 * An immutable Bounds snapshot of an insets animation, defaulting to empty insets, hidden, idle
 * and fraction zero.
 */
package unnamed

class InsetsAnimationState(
    override val layoutInsets: Insets2 = Insets2.empty(),
    override val animatedInsets: Insets2 = Insets2.empty(),
    override val isVisible: Boolean = false,
    override val animationInProgress: Boolean = false,
    override val animationFraction: Float = 0f,
) : Bounds
