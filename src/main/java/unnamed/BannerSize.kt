package unnamed

/**
 * The banner sizes a BannerView can take; value is the one its adSize attribute gives.
 */
enum class BannerSize(val value: Int) {
    BANNER_320_50(0),
    BANNER_300_250(1),
    BANNER_INLINE_ADAPTIVE_SMALL(2),
    BANNER_INLINE_ADAPTIVE_LARGE(3),
    BANNER_ANCHORED_ADAPTIVE(4),
}
