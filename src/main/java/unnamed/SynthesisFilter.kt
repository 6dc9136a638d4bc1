/*
 * Three constants naming a filter setting, with no fields or behavior.
 */
package unnamed

enum class SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
