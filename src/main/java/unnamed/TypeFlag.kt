/*
 * Pairs an AbstractEntry type with a flag marking it nullable.
 */
package unnamed

internal class TypeFlag(val type: AbstractEntry, val nullable: Boolean)
