package unnamed

import java.net.URLEncoder

/** The query of a video search for the given text (values encoded, as the API sends them as they are). */
class GetVideosQueryInfoUseCase {
    operator fun invoke(query: String): LinkedHashMap<String, String> = linkedMapOf(
        "part" to "snippet",
        "type" to "video",
        "maxResults" to "10",
        "q" to URLEncoder.encode(query, "UTF-8"),
    )
}
