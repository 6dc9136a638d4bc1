package unnamed

/** A song the [SongPlayer] can play: where its audio is and how long it lasts, in milliseconds. */
interface PlayableSong {
    fun getDataSource(): String
    fun getDuration(): Int
}
