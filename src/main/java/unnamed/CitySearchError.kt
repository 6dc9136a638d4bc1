package unnamed

/** How a city suggestion request ended. */
enum class CitySearchError {
    NO_ERROR, CONNECT_ERROR, INTERNAL_ERROR
}
