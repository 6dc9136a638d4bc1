/*
 * Returns the inner original when given a DestinationWrapper, otherwise the destination itself.
 */
package unnamed

fun <T> unwrapOriginal(destination: Destination<T>): Destination<T> = when(destination) {
    is DestinationWrapper -> destination.original()
    else -> destination
}
