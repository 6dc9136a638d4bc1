/*
 * Exception that puts a video initialization failure prefix before the given error message.
 */
package com.fennenex.cifraclub.exceptions

class YoutubeIllegalStateException(errorMessage: String) : Exception("Video initialization failure: $errorMessage")
