/*
 * Wraps a value with a flag that tells a deliberately supplied value apart from one never given.
 */
package unnamed

/**
 * Because the flag is kept apart from the value, of(null) gives value null with defined true,
 * while empty() gives value null with defined false.
 */
data class Input<out V>(val value: V?, val defined: Boolean) {
    override fun toString(): String = "Input(value = $value, defined = $defined)"

    companion object {
        @JvmStatic
        fun <V> of(value: V): Input<V> {
            return Input(value, true)
        }

        @JvmStatic
        fun <V> empty(): Input<V> {
            return Input(null, false)
        }
    }
}
