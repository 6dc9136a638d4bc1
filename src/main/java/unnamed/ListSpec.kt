/*
 * Selects either the lists of one given type or all lists.
 */
package unnamed

sealed class ListSpec {
    data class ByType(val listType: ListType) : ListSpec()
    object All : ListSpec()
}
