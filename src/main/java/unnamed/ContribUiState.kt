/*
 * Immutable state whose type list defaults to every Instrument2 value, with indexing enabled.
 */
package unnamed

data class ContribUiState(
    val contribTypeList: List<Instrument2> = Instrument2.values().toList(),
    val contribRulesUrl: String = "",
    val shouldLoadAppIndexing: Boolean = true,
)
