/*
 * Any Flexibility value other than INFLEXIBLE counts as flexible.
 */
package unnamed

public val Flexibility.isFlexible: Boolean
    get() = this != Flexibility.INFLEXIBLE
