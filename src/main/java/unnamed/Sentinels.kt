/*
 * Defines the NULL, UNINITIALIZED and DONE BracketedSymbol markers as static JVM fields.
 */
package unnamed

@JvmField
internal val NULL_SENTINEL = BracketedSymbol("NULL")

@JvmField
internal val UNINITIALIZED_SENTINEL = BracketedSymbol("UNINITIALIZED")

@JvmField
internal val DONE_SENTINEL = BracketedSymbol("DONE")
