/*
 * Builds an artist image URL by joining two remote-config values, the CDN prefix then the 50x50
 * image path, with no separator added; both values must be Strings or the cast throws.
 */
package com.fennenex.cifraclub.presentation.screens.addtolist.components

import androidx.lifecycle.ViewModel
import unnamed.RemoteConfig

class SearchSongViewModel(
    private val remoteConfig: RemoteConfig
) : ViewModel() {

    fun buildArtistImageUrl(): String {
        val cdnUrl = remoteConfig[RemoteConfig.RemoteConfigKey.IMAGES_CDN_PREFIX] as String
        val imagePath = remoteConfig[RemoteConfig.RemoteConfigKey.ARTIST_50X50_IMAGE_PATH] as String
        return cdnUrl + imagePath
    }
}
