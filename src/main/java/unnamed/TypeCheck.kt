/*
 * Reports whether an entry's key is a SpecialKey instance; a null key yields false.
 */
package unnamed

fun AbstractEntry.isSpecialKey(): Boolean {
    return key is SpecialKey
}
