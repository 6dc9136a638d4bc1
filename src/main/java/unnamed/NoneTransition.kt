package unnamed

/**
 * Instantly updates the [target] drawable in method call. No animation.
 */
internal object NoneTransition : Transition {

    override suspend fun transform(target: DrawableView, result: ImageResult) {
        // The drawable is shown immediately, and result types other than these two are ignored.
        when (result) {
            is SuccessResult -> target.showDrawable(result.drawable)
            is ErrorResult -> target.showError(result.drawable)
        }
    }

    /**
     * Returns a fixed name instead of the default identity-based string.
     */
    override fun toString(): String {
        return "coil.transition.NoneTransition"
    }
}
