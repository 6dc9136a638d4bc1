/*
 * Holds an optional song list and the public flag to apply.
 */
package unnamed

import com.fennenex.cifraclub.domain.model.old.api.SongListApiV2Entity

data class UpdatePrivacyUseCaseParams(
    val songList: SongListApiV2Entity?,
    val isPublic: Boolean,
)
