/*
 * Pairs a result of any type with a nullable set of annotations.
 */
package unnamed

internal data class EnhancementResult<T>(val result: T, val enhancementAnnotations: Annotations?)
