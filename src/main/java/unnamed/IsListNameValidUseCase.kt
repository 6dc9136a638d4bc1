/*
 * Decides whether a list name is unused by comparing it with the names of local songbooks of type
 * COMMON.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class IsListNameValidUseCase(
    dispatcher: CoroutineDispatcher,
    private val getAllLocalSongbooksUseCase: SongbookQueryUseCase
) : UseCase<String, Boolean>(dispatcher) {

    override suspend fun execute(params: String): Boolean {
        val localSongbooks = getAllLocalSongbooksUseCase.invoke(ListSpec.ByType(ListType.COMMON))
        // The comparison is exact and case-sensitive; with no local songbooks the result is true.
        return !localSongbooks.any { it.name == params }
    }
}
