package unnamed

/** The kind of app screen a site path opens (DeepLinkRouter2). */
enum class PageType { HOME, ACADEMY, PRO, LISTS, CIFRA, ARTIST }

/** A site path pattern and the screen it opens; params holds the groups of its last match. */
class Url(val regex: String, val pageType: PageType) {
    var params: List<String> = emptyList()
}
