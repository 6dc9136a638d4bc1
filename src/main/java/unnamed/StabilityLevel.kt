/*
 * Three stability levels: STABLE, FIR_UNSTABLE and IR_UNSTABLE.
 */
package unnamed

enum class StabilityLevel {
	STABLE,
	FIR_UNSTABLE,
	IR_UNSTABLE,
}
