/*
 * Lists three plan tiers in the order INITIAL, ACADEMY, PRO.
 */
package unnamed

enum class PlanTier {
    INITIAL,
    ACADEMY,
    PRO,
}
