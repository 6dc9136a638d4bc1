/*
 * Declares three plain constants with no fields or methods; their ordinal order is lower, upper,
 * then inflexible.
 */
package unnamed

enum class Flexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
