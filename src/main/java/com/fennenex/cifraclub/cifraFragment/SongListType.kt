package com.fennenex.cifraclub.cifraFragment

import unnamed.SongListRepository

/**
 * Retrieves the type of the current song list, if any.
 */
internal fun getSongListType(fragment: CifraFragment): Int? {
    // Null when the repository has no list with songListId.
    return SongListRepository.getListById(fragment.songListId)?.listType
}
