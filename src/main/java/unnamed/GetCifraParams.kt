package unnamed

/** A sheet to fetch: the artist's and song's URL names and, for one instrument's version, its URL part. */
data class GetCifraParams(val artistDns: String, val songDns: String, val instrumentUrl: String?)
