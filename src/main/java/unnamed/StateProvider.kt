/*
 * A source element holder that also exposes a ProvidedState.
 */
package unnamed

interface StateProvider : SourceElementHolder {
    val state: ProvidedState
}
