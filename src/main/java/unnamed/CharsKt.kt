/*
 * Character helpers: strict decimal digit parsing, and equality that can ignore case.
 */
package unnamed

public fun Char.digitToInt(): Int {
    val digit = digitOf(this, 10)
    if (digit < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
    }
    return digit
}

public fun Char.equalsChar(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    //noinspection PlatformExtensions
    val thisUpper = this.uppercaseChar()
    //noinspection PlatformExtensions
    val otherUpper = other.uppercaseChar()

    // Compares both the uppercase and the lowercase forms to catch letters whose uppercase forms
    // differ.
    return thisUpper == otherUpper || thisUpper.lowercaseChar() == otherUpper.lowercaseChar()
}
