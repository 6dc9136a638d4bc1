package unnamed

/** A song with its versions, as the lists' sync reports it to analytics. */
class SongWithVersions
