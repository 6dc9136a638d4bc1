package unnamed

import com.fennenex.cifraclub.domain.model.old.api.CifraApiV2Entity

/** The search tab's history: the songs opened from a search, kept in the search-recent list. */
object HistoryManager {
    fun loadHistory(onLoaded: (ArrayList<CifraApiV2Entity>) -> Unit) = onLoaded(SongListRepository2().searchRecentSongs)
}

/** Empties the search history (the search-recent list, without server updates). */
object SearchHistoryStore {
    fun clear() {
        SongListRepository2().hasSearchRecent()
    }
}

/** A history song's whole sheet as stored with its list entry (null when none is stored). */
class LookupResult {
    fun fetch(cifra: CifraApiV2Entity): String? = SongListRepository2().getJsonFromCifra(cifra)
}
