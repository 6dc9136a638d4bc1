package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

/** A list and whether it should now be public. */
class UpdatePrivacyParams(apiV2Entity: SongListApiV2Entity?, shouldBePublic: Boolean) {
    val songList = apiV2Entity
    val isPublic = shouldBePublic
}
