package unnamed

public abstract class Visibility2(
    public open val name: String,
    public val isVisible: Boolean,
) {
    /**
     * Compares this visibility with [visibility] through [Visibilities.compare].
     */
    public open fun compareVisibility(visibility: Visibility2): Int? = Visibilities.compare(this, visibility)

    /**
     * Final, so printing always gives name, including a subclass's overridden name, as in
     * ProtectedStatic.
     */
    final override fun toString(): String = name

    /**
     * Returns the visibility this one is treated as; by default itself.
     */
    public open fun normalize(): Visibility2 = this
}
