package unnamed

/** A fetched sheet to save into a local list. */
data class SaveCifraIntoListParams(val cifra: CifraInstrumentState, val listId: Long)
