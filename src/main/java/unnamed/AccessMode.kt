/*
 * Two access levels, read-only and mutable, as enum constants for callers to choose between.
 */
package unnamed

enum class AccessMode {
    READ_ONLY,
    MUTABLE,
}
