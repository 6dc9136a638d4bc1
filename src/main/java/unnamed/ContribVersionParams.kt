package unnamed

/** Which published version a contribution starts from: by artist and song dns, or by instrument and version id. */
sealed class ContribVersionParams {
    class ByDns(val dns: String, val version: String) : ContribVersionParams()
    class ById(val typeId: Int, val id: Long) : ContribVersionParams()
}
