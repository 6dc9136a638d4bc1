/*
 * Declares BaseModifier as an interface that adds no members to Modifier2.
 */
package unnamed

interface BaseModifier : Modifier2
