package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SongList

/** Makes the fixed list of a type when the database has none yet. */
class DefaultListFactory {
    fun createDefaultList(listType: ListType): SongList =
        SongList(listType).apply { id = SongListRepository.saveList(this) }
}
