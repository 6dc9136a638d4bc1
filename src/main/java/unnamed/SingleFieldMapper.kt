/*
 * Maps a SingleFieldDto to a SingleFieldModel by copying its value.
 */
package unnamed

fun SingleFieldDto.toSingleFieldModel(): SingleFieldModel = SingleFieldModel(value)
