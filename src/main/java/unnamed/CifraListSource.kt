/*
 * Suspending contract for loading Songbook lists, either all of them or only those of one
 * ListType.
 */
package unnamed

interface CifraListSource {
    suspend fun fetchLists(): List<Songbook>
    suspend fun fetchListsByType(listType: ListType): List<Songbook>
}
