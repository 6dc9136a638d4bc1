/*
 * Holds one news item: title, description, link, optional image and date text.
 */
package unnamed

data class News(
		val title: String,
		val description: String,
		val url: String,
		val image: NewsImage?,
		val date: String
)
