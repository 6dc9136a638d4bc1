/*
 * Pairs a top list of genres with the full genre list.
 */
package unnamed

data class Genres(val top: List<Genre>, val all: List<Genre>)
