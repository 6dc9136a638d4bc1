/*
 * Lists the animation styles available, including NONE for no animation.
 */
package unnamed

enum class AnimationType {
    NONE,
    ELASTIC,
    FADE,
    CIRCULAR,
    OVERSHOOT
}
