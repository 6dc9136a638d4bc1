/*
 * Contract for types that expose an optional Annotations value.
 */
package unnamed

interface Annotatable{

    val annotations : Annotations?

}
