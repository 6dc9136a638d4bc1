package unnamed

import kotlinx.coroutines.flow.Flow

interface CifraCountSource {
    /**
     * Number of songs in the list with id idList, as a flow.
     */
    fun countSongsInList(idList: Long): Flow<Int>
}
