/*
 * Closed set of three search kinds, each carrying one search string.
 */
package unnamed

sealed class SearchInput {
    class TextSearch(val searchValue: String) : SearchInput()
    class QuerySearch(val searchValue: String) : SearchInput()
    class TagSearch(val searchValue: String) : SearchInput()
}
