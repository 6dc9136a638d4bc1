package unnamed

/** The body of a songbook sync request. */
class SongModel
