package unnamed

/**
 * Whether this entry should behave like a song.
 */
val AbstractEntry.isPlayable: Boolean
    get() {
        // Songs and cifras count unless basics; chord entries always count.
        return ((isSong() || isCifra()) && !isBasics) || isEntryWithChords
    }
