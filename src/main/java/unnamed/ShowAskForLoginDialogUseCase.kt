package unnamed

import kotlinx.coroutines.flow.first

// The dialog is shown when the user has songs in a common list or in the favorites list
class ShowAskForLoginDialogUseCase(private val listsRepository: ListSongRepository) :
    PromptCondition<Boolean> {
    /**
     * Common lists are checked first; the favorites query runs only when none exist.
     */
    override suspend fun evaluate() = if (hasCommonLists()) {
        true
    } else {
        favoritesListIsNotEmpty()
    }

    private suspend fun favoritesListIsNotEmpty(): Boolean {
        // first() takes the flow's current value and stops collecting, so this suspends just once.
        val favoritesCount = listsRepository.observeSongsInList(ListType.FAVORITE.idLocal.toLong()).first()
        return favoritesCount > 0
    }

    private suspend fun hasCommonLists(): Boolean {
        return listsRepository.countSongsByType(ListType.COMMON.idLocal) > 0
    }
}
