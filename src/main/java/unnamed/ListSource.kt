package unnamed

/** The list a song was opened from: the same values as the sheet's origin. */
typealias ListSource = CifraOrigin
