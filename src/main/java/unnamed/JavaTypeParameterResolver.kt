/*
 * Maps a Java type parameter to a marker or null; EmptyResolver resolves nothing and always
 * returns null.
 */
package unnamed

interface JavaTypeParameterResolver {
    fun resolve(javaTypeParameter: TypeParameterBounds): TypeParameterMarker?

    object EmptyResolver : JavaTypeParameterResolver {
        override fun resolve(javaTypeParameter: TypeParameterBounds): TypeParameterMarker? {
            return null
        }
    }
}
