/*
 * Named flag bitmasks: DefaultFlags is FlagValues.all minus two excluded bits, NoFlags is zero;
 * toString gives the simple class name.
 */
package unnamed

abstract class FlagSet {
    override fun toString(): String = javaClass.simpleName

    internal abstract val flags: Int

    object DefaultFlags : FlagSet() {
        // All flags except the two excluded ones
        private val FLAGS = FlagValues.all and (FlagValues.firstExcluded or FlagValues.secondExcluded).inv()

        override val flags get() = FLAGS
    }

    object NoFlags : FlagSet() {
        override val flags: Int get() = 0
    }
}
