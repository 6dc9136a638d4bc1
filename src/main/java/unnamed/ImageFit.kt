/*
 * Two ways an image can be sized: FILL or FIT.
 */
package unnamed

enum class ImageFit {
    FILL, FIT
}
