package unnamed

/** Site addresses the app opens; they are used as given (one site for every language). */
object UrlHelper {
    fun resolve(url: String): String = url
}
