package unnamed

/**
 * Plain text of a sheet, with no chords.
 */
class ChordSection(content: String) : CifraSection(content, SectionType.TEXT)
