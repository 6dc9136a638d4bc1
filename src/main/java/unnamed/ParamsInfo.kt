/*
 * Groups an optional receiver and parameter entries, both defaulting to empty.
 */
package unnamed

class ParamsInfo(
    val receiver: EntryMapHolder? = null,
    val parametersInfo: List<EntryMapHolder> = emptyList(),
)
