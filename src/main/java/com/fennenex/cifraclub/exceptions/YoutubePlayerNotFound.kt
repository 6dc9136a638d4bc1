/*
 * Parameterless exception with a fixed message about a null player after initialization success.
 */
package com.fennenex.cifraclub.exceptions

class YoutubePlayerNotFound : Exception("OnInitializationSuccess YouTubePlayer Null")
