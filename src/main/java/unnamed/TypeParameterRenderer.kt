/*
 * Renders any given type parameter as its name prefixed by "in " or "out " according to its
 * variance. Any other variance yields the bare name, so OUT with T gives "out T".
 */
package unnamed

class TypeParameterRenderer(
    override val name: String,
    override val variance: Variance
) : TypeParameter {

    companion object {
        fun render(typeParameter: TypeParameter): String {
            return StringBuilder().apply {
                when (typeParameter.variance) {
                    Variance.IN -> append("in ")
                    Variance.OUT -> append("out ")
                    else -> {}
                }
                append(typeParameter.name)
            }.toString()
        }
    }
}
