/*
 * Parameterless exception whose fixed message repeats its own class name.
 */
package com.fennenex.cifraclub.exceptions

class YoutubeOnInitializeFailure : Exception("YoutubeOnInitializeFailure")
