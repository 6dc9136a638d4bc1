/*
 * Builds a union type from any number of given types.
 */
package unnamed

public fun unionOf(vararg types: Type): Type {
    return UnionType(*types)
}
