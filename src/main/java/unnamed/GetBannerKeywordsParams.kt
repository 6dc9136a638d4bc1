package unnamed

/**
 * Represent the data required to get banner keywords.
 * @property artistUrl The artist url.
 * @property genreUrl The genre url.
 */
data class GetBannerKeywordsParams(val artistUrl: String?, val genreUrl: String?)
