package unnamed

/** The add-songs screen's name for a song row it shows (a search hit or a history song). */
typealias CifraSearchResult = SearchItem

/** The add-songs screen's name for what keys one song of one artist. */
typealias SongKeyProvider = SongAndArtistKeyProvider

/** The add-songs screen's name for the sheet screen's stored choices (the user's instrument). */
typealias CifraPreferences = ActionBarListener

/** The add-songs screen's name for the Pro check. */
typealias GetIsProUseCase = GetUserIsProUseCase
