package unnamed

/**
 * A kind of version a song list can be filtered by.
 */
enum class FilterType {
    ALL, GUITAR, CAVACO, BASS, DRUM, HARMONICA, VIDEOLESSON
}
