package com.fennenex.cifraclub.presentation.bottomsheet.album

import androidx.lifecycle.ViewModel
import com.fennenex.cifraclub.domain.model.album.AlbumDetail

/**
 * A view model class for the album overflow bottom sheet.
 * @property albumDetail The detail of the album. It's initialized right after the
 * *initialize* call if the *albumDetail* passed is not null.
 * @property artistDns The artist dns. It's initialized right after the *initialize* call.
 */
class AlbumOverflowViewModel : ViewModel() {

    lateinit var albumDetail: AlbumDetail
    lateinit var artistDns: String

    /**
     * Save the needed data to the view model.
     * @param artistDns The dns of the artist.
     * @param albumDetail The detail of the album.
     */
    fun initialize(artistDns: String, albumDetail: AlbumDetail?) {
        this.artistDns = artistDns
        // When albumDetail is null the property stays unset, and reading it throws
        // UninitializedPropertyAccessException. A later call with null keeps the earlier album.
        if (albumDetail != null) {
            this.albumDetail = albumDetail
        }
    }
}
