/*
 * Three position constants; their declaration order fixes each ordinal value.
 */
package unnamed

enum class DotPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT,
}
