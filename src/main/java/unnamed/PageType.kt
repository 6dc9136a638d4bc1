package unnamed

/** The kind of app screen a site path opens (DeepLinkRouter2). */
enum class PageType { HOME, ACADEMY, PRO, LISTS, CIFRA, ARTIST }
