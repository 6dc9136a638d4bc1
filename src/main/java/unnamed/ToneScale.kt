package unnamed

/**
 * Whether a sheet's key is read as major or minor.
 */
enum class ToneScale {
    MAJOR_SCALE,
    MINOR_SCALE
}
