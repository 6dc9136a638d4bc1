/*
 * Copies first, second and third from a TripleFieldDto into a TripleFieldModel.
 */
package unnamed

fun TripleFieldDto.toTripleFieldModel(): TripleFieldModel = TripleFieldModel(first, second, third)
