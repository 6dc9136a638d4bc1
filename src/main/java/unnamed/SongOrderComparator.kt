/*
 * Orders songs from a list by their order value, ascending.
 */
package unnamed

import com.fennenex.cifraclub.database.domain.models.old.SongFromList

class SongOrderComparator : Comparator<SongFromList> {
    override fun compare(a: SongFromList, b: SongFromList): Int {
        return compareValues(a.order, b.order)
    }
}
