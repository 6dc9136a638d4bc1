/*
 * Models the artist, song and version picker as three states: nothing chosen, loading, or a chosen
 * artist and song with its available versions.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.search.SearchArtist
import com.fennenex.cifraclub.domain.model.search.SearchSong
import com.fennenex.cifraclub.domain.model.version.Version

/**
 * State of the artist, song and versions selection.
 */
sealed class CifraSelectionState {
  object EmptySelection : CifraSelectionState()
  object LoadingSelection : CifraSelectionState()
  class SelectedVersions(val artist: SearchArtist, val song: SearchSong, val versions: Array<Version>) :
      CifraSelectionState()
}
