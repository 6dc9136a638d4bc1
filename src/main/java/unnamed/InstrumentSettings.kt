/*
 * Mutable holder for capo, tuning and instrument, with a scroll speed fixed at construction.
 */
package unnamed

class InstrumentSettings(
    var capo: CapoPosition,
    var tuning: Tuning,
    var instrument: InstrumentType,
    val scrollSpeed: Float
)
