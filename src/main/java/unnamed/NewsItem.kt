package unnamed

/**
 * A news entry of the home page.
 */
data class NewsItem(val title: String, val content: String, val url: String, val image: String?, val publishDate: String)
