/*
 * Enumerates seven main sections; ordinals follow declaration order.
 */
package unnamed

enum class MainSection {
    ACADEMY, ARTIST, CIFRA, EXTERNAL, HOME, LISTS, PRO
}
