/*
 * Transposes chord names by a number of semitones and measures the semitone gap between two keys,
 * using parallel tables of note and minor chord names counted from A. transposeChord splits off
 * the root and moves it with transposeNote when isKnownNote accepts it. It then splits the rest on
 * slashes and recurses on each part, so bass notes move too. transposeNote keeps the input's
 * spelling, flat in and flat out, and every lookup is an exact, case-sensitive string match.
 */
package unnamed

object ChordTransposer {

    val SHARP_SYMBOL = '#'
    val FLAT_SYMBOL = 'b'
    /**
     * Index i names the same pitch in all four tables, with A at 0 and G#/Ab at 11; naturals
     * appear in both note tables.
     */
    val SHARP_NOTES = arrayOf<String>("A", "A#", "B", "C", "C#", "D", "D#", "E", "F", "F#", "G", "G#")
    val FLAT_NOTES = arrayOf<String>("A", "Bb", "B", "C", "Db", "D", "Eb", "E", "F", "Gb", "G", "Ab")
    val SHARP_MINOR_CHORDS = arrayOf<String>("Am", "A#m", "Bm", "Cm", "C#m", "Dm", "D#m", "Em", "Fm", "F#m", "Gm", "G#m")
    val FLAT_MINOR_CHORDS = arrayOf<String>("Am", "Bbm", "Bm", "Cm", "Dbm", "Dm", "Ebm", "Em", "Fm", "Gbm", "Gm", "Abm")
    val MINOR_SUFFIX = "m"
    val FLAT_SYMBOL_TEXT = "b"

    fun splitSlashParts(chordRepresentation: String): java.util.ArrayList<String> = splitTokens(chordRepresentation, "/")

    fun transposeChord(chordName: String, semitoneVariation: Int): String {
        if (chordName.length > 0) {
            // The root is one character, or two when the second is '#' or 'b', so "C#m7/G#" gives
            // root "C#" and action "m7/G#".
            var temp = chordName[0].toString()
            var action = chordName.substring(1)
            val newChord = java.lang.StringBuilder()
            if (chordName.length > 1 && (chordName[1] == SHARP_SYMBOL || chordName[1] == FLAT_SYMBOL)) {
                temp = chordName.substring(0, 2)
                action = chordName.substring(2)
            }

            if (!isKnownNote(temp)) {
                newChord.append(temp)
            } else {
                newChord.append(transposeNote(temp, semitoneVariation))
            }

            // StringTokenizer drops delimiters, so a slash right after the root is written here;
            // "C/E" by +2 gives "D", "/", then "F#".
            if (action.length > 0 && action[0] == '/') {
                newChord.append("/")
                action = action.substring(1)
            }

            // Each part goes back through transposeChord: "m7" keeps its 'm' because that is no
            // known note, and parts starting with a digit are copied whole. For example, "C#m7/G#"
            // by +2 gives "D#m7/A#".
            val parts = splitSlashParts(action)
            if (parts.size > 0) {
                var count = 0
                for (part in parts) {
                    if (part.length > 0) {
                        val firstChar = part.substring(0, 1)
                        if (isNumeric(firstChar)) {
                            newChord.append(part)
                        } else {
                            newChord.append(transposeChord(part, semitoneVariation))
                        }
                    }

                    // Slashes go back only between parts, and a run of slashes comes back as one
                    // because the tokenizer yields no empty parts.
                    if (count < parts.size - 1) {
                        newChord.append("/")
                    }
                    count++
                }
            } else {
                newChord.append(action)
            }
            return newChord.toString()
        } else {
            return ""
        }
    }

    fun getSharpNames(): Array<String> = SHARP_NOTES

    // Distance is taken the shorter way around the 12-tone circle; unknown tones give 0
    fun getSemitoneDistance(oldTone: String, newTone: String): Int {
        var oIndex = -1
        if (!isMinor(oldTone)) {
            for (i in SHARP_NOTES.indices) {
                if (SHARP_NOTES[i] == oldTone || FLAT_NOTES[i] == oldTone) {
                    oIndex = i
                    break
                }
            }
            if (oIndex == -1) return 0
            for (i in SHARP_NOTES.indices) {
                var nIndex = -1
                if (SHARP_NOTES[i] == newTone || FLAT_NOTES[i] == newTone) {
                    nIndex = i
                    val diff = nIndex - oIndex
                    // A gap of exactly 6 keeps its sign. "A" (0) to "G" (10) gives 10, which
                    // exceeds 6, so -2 is returned.
                    if (diff < -SHARP_NOTES.size / 2) {
                        return diff + SHARP_NOTES.size
                    } else if (diff > SHARP_NOTES.size / 2) {
                        return diff - SHARP_NOTES.size
                    } else {
                        return diff
                    }
                }
            }
        } else {
            // Only oldTone's trailing "m" picks this branch, so a major newTone is not found here
            // and the method ends with 0.
            for (i in FLAT_MINOR_CHORDS.indices) {
                if (FLAT_MINOR_CHORDS[i] == oldTone || SHARP_MINOR_CHORDS[i] == oldTone) {
                    oIndex = i
                    break
                }
            }
            if (oIndex == -1) return 0
            for (i in FLAT_MINOR_CHORDS.indices) {
                var nIndex = -1
                if (FLAT_MINOR_CHORDS[i] == newTone || SHARP_MINOR_CHORDS[i] == newTone) {
                    nIndex = i
                    val diff = nIndex - oIndex
                    if (diff < -FLAT_MINOR_CHORDS.size / 2) {
                        return diff + FLAT_MINOR_CHORDS.size
                    } else if (diff > FLAT_MINOR_CHORDS.size / 2) {
                        return diff - FLAT_MINOR_CHORDS.size
                    } else {
                        return diff
                    }
                }
            }
        }
        return 0
    }

    /**
     * Every character of delim separates tokens and empty tokens are skipped: "A//B" gives ["A",
     * "B"], and "" gives an empty list.
     */
    fun splitTokens(text: String, delim: String): java.util.ArrayList<String> {
        val result = java.util.ArrayList<String>()
        val tokenizer = java.util.StringTokenizer(text, delim)
        while (tokenizer.hasMoreElements()) {
            result.add(tokenizer.nextToken())
        }
        return result
    }

    /**
     * A note and its minor chord share an index: "C" and "Cm" both give 3. Names in no table throw
     * ToneException.
     */
    @Throws(ToneException::class)
    fun indexOfNote(note: String): Int {
        for (i in SHARP_NOTES.indices) {
            if (SHARP_NOTES[i] == note || FLAT_NOTES[i] == note || SHARP_MINOR_CHORDS[i] == note || FLAT_MINOR_CHORDS[i] == note) {
                return i
            }
        }
        throw ToneException("Not Found Tone: $note")
    }

    fun isMinor(note: String): Boolean = note.endsWith(MINOR_SUFFIX)

    /**
     * transposeChord passes one character, so only a digit parses; a letter or a lone sign does
     * not.
     */
    fun isNumeric(text: String): Boolean {
        try {
            Integer.parseInt(text)
            return true
        } catch (nfe: NumberFormatException) {
            return false
        }
    }

    /**
     * Matches "Bb" or "F#m", but not "bb" or "Cmaj".
     */
    fun isKnownNote(note: String): Boolean {
        for (sharp in FLAT_NOTES) {
            if (sharp == note) {
                return true
            }
        }
        for (flat in SHARP_NOTES) {
            if (flat == note) {
                return true
            }
        }
        for (minor in FLAT_MINOR_CHORDS) {
            if (minor == note) {
                return true
            }
        }
        for (minor in SHARP_MINOR_CHORDS) {
            if (minor == note) {
                return true
            }
        }
        return false
    }

    fun transposeNote(note: String, semitoneVariation: Int): String {
        var index: Int
        if (!isMinor(note)) {
            // A 'b' in the second place selects the flat table so the result stays flat. A
            // flat-looking name missing from that table returns "" without trying the sharp table.
            if (note.length > 1 && note[1] == FLAT_SYMBOL) {
                index = -1
                for (i in FLAT_NOTES.indices) {
                    if (FLAT_NOTES[i] == note) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    // Adding the size before the second modulo keeps negative shifts in range:
                    // "Bb" (1) by -3 gives (-2 + 12) % 12 = 10, which is "G".
                    return FLAT_NOTES[((index + semitoneVariation) % FLAT_NOTES.size + FLAT_NOTES.size) % FLAT_NOTES.size]
                } else {
                    return ""
                }
            }
            index = -1
            // This table holds both naturals and sharps, so "E" by +2 gives "F#".
            for (i in SHARP_NOTES.indices) {
                if (SHARP_NOTES[i] == note) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                return SHARP_NOTES[((index + semitoneVariation) % SHARP_NOTES.size + SHARP_NOTES.size) % SHARP_NOTES.size]
            }
        } else {
            if (note.length > 1 && note[1] == FLAT_SYMBOL) {
                index = -1
                for (i in FLAT_MINOR_CHORDS.indices) {
                    if (FLAT_MINOR_CHORDS[i] == note) {
                        index = i
                        break
                    }
                }
                if (index != -1) {
                    return FLAT_MINOR_CHORDS[((index + semitoneVariation) % FLAT_MINOR_CHORDS.size + FLAT_MINOR_CHORDS.size) % FLAT_MINOR_CHORDS.size]
                } else {
                    return ""
                }
            }
            index = -1
            for (i in SHARP_MINOR_CHORDS.indices) {
                if (SHARP_MINOR_CHORDS[i] == note) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                return SHARP_MINOR_CHORDS[((index + semitoneVariation) % SHARP_MINOR_CHORDS.size + SHARP_MINOR_CHORDS.size) % SHARP_MINOR_CHORDS.size]
            }
        }
        return ""
    }
}
