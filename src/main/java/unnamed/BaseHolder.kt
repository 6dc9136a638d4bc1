/*
 * Declares an empty sealed root class whose subclasses must share its package.
 */
package unnamed

sealed class BaseHolder
