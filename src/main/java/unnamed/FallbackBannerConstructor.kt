package unnamed

/**
 * Builds the banner shown in place of a network ad that did not load.
 */
interface FallbackBannerConstructor
